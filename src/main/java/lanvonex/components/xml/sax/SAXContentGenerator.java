/*
 * Emits SAX events to a configured ContentHandler from short calls for start and end tags, empty
 * elements, text-only elements and character data. Attributes gathered by addAttribute sit in one
 * shared buffer until the next start call consumes them, after which the buffer is cleared. Every
 * element name gets the configured prefix and every element uses the configured namespace URI. The
 * content handler must be set before any emit call, and SAXExceptions from it come back unchecked.
 */
package lanvonex.components.xml.sax;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class SAXContentGenerator 
{
	private String namespaceUri = "";
	private String namespacePrefix = "";
	private ContentHandler contentHandler;
	/**
	 * Pending attributes shared by all calls: attached to the next startElement, element or
	 * textElement call and then cleared, so they never carry over to a later element.
	 */
	private AttributesImpl attributes = new AttributesImpl();
	
	protected void startElement(String name) {
		try {
			getContentHandler().startElement(getNamespaceUri(), name, qName(name), attributes);
			attributes.clear();			
		} catch (SAXException e) {
			// Wrapping the checked SAXException lets subclass emit code run without throws
			// clauses.
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	protected void endElement(String name) {
		try {
			getContentHandler().endElement(getNamespaceUri(), name, qName(name));
		} catch (SAXException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	protected void element(String name) {
		try {
			String qName = qName(name);
			getContentHandler().startElement(getNamespaceUri(), name, qName, attributes);
			getContentHandler().endElement(getNamespaceUri(), name, qName);
			attributes.clear();
		} catch (SAXException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	protected void textElement(String name, String text) {
		try {
			String qName = qName(name);
			getContentHandler().startElement(getNamespaceUri(), name, qName, attributes);
			// A null text produces an element with no character data.
			text(text);
			getContentHandler().endElement(getNamespaceUri(), name, qName);
			attributes.clear();
		} catch (SAXException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	protected void text(String text) {
		try {
			// Null text emits nothing rather than failing on toCharArray.
			if (text != null) {
				getContentHandler().characters(text.toCharArray(), 0, text.length());
			}
		} catch (SAXException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	protected void addAttribute(String name, String value) {
		if (value == null) {
			value = "";
		}
		// The attribute gets no namespace URI but does get the element prefix; its type is left as
		// the empty string and a null value becomes "".
		attributes.addAttribute("", name, qName(name), "", value);
	}

	protected void addAttribute(String namespace, String name, String qName, String value) {
		if (value == null) {
			value = "";
		}
		attributes.addAttribute(namespace, name, qName, "", value);
	}
	
	protected String qName(String name) {
		// With prefix "x" and name "item" this returns "x:item"; with the empty prefix it returns
		// "item" unchanged.
		if ("".equals(getNamespacePrefix())) {
			return name;
		}
		return new StringBuffer().append(getNamespacePrefix()).append(":").append(name).toString();
	}
	
	public void setContentHandler(ContentHandler contentHandler) {
		this.contentHandler = contentHandler;
	}
	
	public ContentHandler getContentHandler() {
		return this.contentHandler;
	}
	
	public void setNamespacePrefix(String namespacePrefix) {
		this.namespacePrefix = namespacePrefix;
	}
	
	public String getNamespacePrefix() {
		return this.namespacePrefix;
	}
	
	public void setNamespaceUri(String namespaceUri) {
		this.namespaceUri = namespaceUri;
		
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}
}
