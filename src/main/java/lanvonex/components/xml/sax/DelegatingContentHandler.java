/*
 * Passes every SAX ContentHandler callback, with its arguments unchanged, to one target handler
 * set through setContentHandler. The class keeps no state beyond that target, so a subclass can
 * override a single callback to alter or drop those events while every other event still passes
 * straight through.
 */
package lanvonex.components.xml.sax;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class DelegatingContentHandler implements ContentHandler {
	/**
	 * Null until setContentHandler is called, so any callback before then throws
	 * NullPointerException.
	 */
	private ContentHandler contentHandler;

	/**
	 * The target is read on each callback, so events go to whichever handler is set at the moment
	 * each one arrives.
	 */
	public void setContentHandler(ContentHandler contentHandler) {
		this.contentHandler = contentHandler;
	}

	public void setDocumentLocator(Locator locator) {
		contentHandler.setDocumentLocator(locator);
	}

	public void startDocument() throws SAXException {
		contentHandler.startDocument();
	}

	public void endDocument() throws SAXException {
		contentHandler.endDocument();
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		contentHandler.startPrefixMapping(prefix, uri);
	}

	public void endPrefixMapping(String prefix) throws SAXException {
		contentHandler.endPrefixMapping(prefix);
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		contentHandler.startElement(uri, localName, qName, atts);
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		contentHandler.endElement(uri, localName, qName);
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		contentHandler.characters(ch, start, length);
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		contentHandler.ignorableWhitespace(ch, start, length);
	}

	public void processingInstruction(String target, String data) throws SAXException {
		contentHandler.processingInstruction(target, data);
	}

	public void skippedEntity(String name) throws SAXException {
		contentHandler.skippedEntity(name);
	}
}
