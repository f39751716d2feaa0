<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:param name="greeting" select="'Hello'"/>
  <xsl:template match="/people">
    <greetings>
      <xsl:for-each select="person">
        <line><xsl:value-of select="concat($greeting, ', ', ., '!')"/></line>
      </xsl:for-each>
    </greetings>
  </xsl:template>
</xsl:stylesheet>
