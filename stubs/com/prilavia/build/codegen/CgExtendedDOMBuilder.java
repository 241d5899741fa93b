// Stand-in for the platform class com.prilavia.build.codegen.CgExtendedDOMBuilder: reads XML into a DOM whose elements know their line and column.
package com.prilavia.build.codegen;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public final class CgExtendedDOMBuilder {
    private static final String CODE_SOURCE = "codeSource";

    private CgExtendedDOMBuilder() {
    }

    /**
     * Reads the XML at <tt>url</tt>, validating it against the class path resource <tt>schemaResource</tt> when that
     * exists; warnings go to <tt>log</tt>. A parse or validation error throws, with its place in the file.
     */
    public static Document readXML(final URL url, final String schemaResource, final PrintStream log, final CgResourceChangeTracker tracker) throws ECgException {
        final Document doc;
        final SAXParserFactory factory = SAXParserFactory.newInstance();
        try (InputStream in = url.openStream()) {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            final URL schema = schemaResource == null ? null : CgExtendedDOMBuilder.class.getResource(schemaResource);
            if (schema != null) {
                factory.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema));
            }
            factory.newSAXParser().parse(in, new Builder(url, doc, log));
        }
        catch (SAXParseException e) {
            throw new ECgException(e.getMessage(), e, new CgCodeSource(url, e.getLineNumber(), e.getColumnNumber()));
        }
        catch (Exception e) {
            throw new ECgException("failed to read '" + url + "' [" + e + "]", e, new CgCodeSource(url, 1, 1));
        }
        return doc;
    }

    /**
     * The place in its file where the element <tt>node</tt> starts, or null for a node not read by
     * {@link #readXML}.
     */
    public static CgCodeSource getCodeSource(final Node node) {
        return (CgCodeSource) node.getUserData(CODE_SOURCE);
    }

    /**
     * Builds the DOM from SAX events, recording each element's start.
     */
    private static final class Builder extends DefaultHandler {
        private final URL _url;
        private final Document _doc;
        private final PrintStream _log;
        private final StringBuilder _text = new StringBuilder();
        private Node _current;
        private Locator _locator;

        Builder(final URL url, final Document doc, final PrintStream log) {
            _url = url;
            _doc = doc;
            _log = log;
            _current = doc;
        }

        @Override
        public void setDocumentLocator(final Locator locator) {
            _locator = locator;
        }

        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
            flushText();
            final Element element = _doc.createElement(qName);
            for (int i = 0; i < attributes.getLength(); i++) {
                element.setAttribute(attributes.getQName(i), attributes.getValue(i));
            }
            element.setUserData(CODE_SOURCE, new CgCodeSource(_url, _locator.getLineNumber(), _locator.getColumnNumber()), null);
            _current.appendChild(element);
            _current = element;
        }

        @Override
        public void endElement(final String uri, final String localName, final String qName) {
            flushText();
            _current = _current.getParentNode();
        }

        @Override
        public void characters(final char[] ch, final int start, final int length) {
            _text.append(ch, start, length);
        }

        @Override
        public void warning(final SAXParseException e) {
            _log.println("WARNING " + _url + ":" + e.getLineNumber() + ":" + e.getColumnNumber() + ": " + e.getMessage());
        }

        @Override
        public void error(final SAXParseException e) throws SAXParseException {
            throw e;
        }

        private void flushText() {
            if (_text.length() > 0) {
                if (_current != _doc) {
                    _current.appendChild(_doc.createTextNode(_text.toString()));
                }
                _text.setLength(0);
            }
        }
    }
}
