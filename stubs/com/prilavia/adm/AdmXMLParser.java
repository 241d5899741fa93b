// Stand-in for the platform class com.prilavia.adm.AdmXMLParser: reads an ADM model file (the plain form: model, import, factory, enum, entity, message, field).
package com.prilavia.adm;

import com.prilavia.build.codegen.CgExtendedDOMBuilder;
import com.prilavia.build.codegen.ECgException;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class AdmXMLParser {
    private static final Map<String, AdmPrimitive.Type> PRIMITIVES = new HashMap<String, AdmPrimitive.Type>();

    static {
        for (AdmPrimitive.Type type : AdmPrimitive.Type.values()) {
            PRIMITIVES.put(type.name(), type);
            PRIMITIVES.put(type.getPrimitiveTypeName(), type);
        }
    }

    private AdmXMLParser() {
    }

    /**
     * Reads the model in <tt>modelFile</tt>.
     */
    public static AdmModel parse(final File modelFile) throws ECgException {
        return parse(modelFile, null, null);
    }

    /**
     * Reads the model in <tt>modelFile</tt>; imported model files are looked up as an absolute path, then in
     * <tt>modelsDir</tt>, then beside the importing file, then on the class path. A non-null <tt>namespace</tt>
     * replaces the model's own.
     */
    public static AdmModel parse(final File modelFile, final File modelsDir, final String namespace) throws ECgException {
        try {
            return parse(modelFile.toURI().toURL(), modelsDir, namespace);
        }
        catch (java.net.MalformedURLException e) {
            throw new EAdmException("Error opening model: " + modelFile + " " + e.getMessage(), e);
        }
    }

    private static AdmModel parse(final URL url, final File modelsDir, final String namespace) throws ECgException {
        final Element root = CgExtendedDOMBuilder.readXML(url, null, System.out, null).getDocumentElement();
        if (!root.getTagName().equals("model")) {
            throw new EAdmException("the root element of an ADM model must be 'model'", CgExtendedDOMBuilder.getCodeSource(root));
        }
        final String ns = namespace != null ? namespace : attribute(root, "namespace");
        final AdmModel model = new AdmModel(attribute(root, "name"), ns);
        final List<AdmModel> imports = new ArrayList<AdmModel>();
        for (Element element : elements(root, "import")) {
            imports.add(parse(resolveModelFile(attribute(element, "modelFile"), modelsDir, url, element), modelsDir, null));
        }
        for (Element element : elements(root, "factory")) {
            final String name = attribute(element, "name");
            model.factories().put(name, new AdmFactory(ns + "." + name));
        }
        for (Element element : elements(root, "enum")) {
            final AdmEnumeration enumeration = new AdmEnumeration(attribute(element, "name"));
            for (Element constElement : elements(element, "const")) {
                enumeration.addConst(attribute(constElement, "name"));
            }
            declare(model, enumeration, element);
        }
        final List<Element> entityElements = elements(root, "entity");
        entityElements.addAll(elements(root, "message"));
        for (Element element : entityElements) {
            final String name = attribute(element, "name");
            if (element.getTagName().equals("entity")) {
                declare(model, new AdmEntity(ns, name, documentation(element)), element);
            }
            else {
                declare(model, new AdmMessage(ns, name, documentation(element), factory(model, element)), element);
            }
        }
        for (Element element : entityElements) {
            final AdmEntity entity = (AdmEntity) model.types().get(element.getAttribute("name"));
            for (Element fieldElement : elements(element, "field")) {
                final String name = attribute(fieldElement, "name");
                final AdmType type = resolveType(attribute(fieldElement, "type"), model, imports, fieldElement);
                entity.fields().put(name, new AdmField(entity, name, type, documentation(fieldElement)));
            }
        }
        return model;
    }

    private static void declare(final AdmModel model, final AdmType type, final Element element) throws EAdmException {
        if (model.types().put(type.getName(), type) != null) {
            throw new EAdmException("duplicate type name '" + type.getName() + "'", CgExtendedDOMBuilder.getCodeSource(element));
        }
    }

    private static AdmFactory factory(final AdmModel model, final Element element) throws EAdmException {
        final AdmFactory factory;
        if (element.hasAttribute("factory")) {
            factory = model.factories().get(element.getAttribute("factory"));
        }
        else {
            factory = model.factories().size() == 1 ? model.factories().values().iterator().next() : null;
        }
        if (factory == null) {
            throw new EAdmException("message '" + element.getAttribute("name") + "' names no factory of its model", CgExtendedDOMBuilder.getCodeSource(element));
        }
        return factory;
    }

    private static AdmType resolveType(final String typeName, final AdmModel model, final List<AdmModel> imports, final Element element) throws EAdmException {
        final boolean array = typeName.endsWith("[]");
        final String name = array ? typeName.substring(0, typeName.length() - 2) : typeName;
        final AdmPrimitive.Type primitive = PRIMITIVES.get(name);
        if (primitive != null) {
            return array ? new AdmPrimitiveArray(primitive) : new AdmPrimitive(primitive);
        }
        AdmType type = model.getType(name);
        for (int i = 0; type == null && i < imports.size(); i++) {
            type = imports.get(i).getType(name);
        }
        if (type instanceof AdmEnumeration) {
            return array ? new AdmEnumerationArray((AdmEnumeration) type) : type;
        }
        if (type instanceof AdmEntity) {
            return array ? new AdmEntityArray((AdmEntity) type) : type;
        }
        throw new EAdmException("unknown type '" + typeName + "'", CgExtendedDOMBuilder.getCodeSource(element));
    }

    private static URL resolveModelFile(final String name, final File modelsDir, final URL from, final Element element) throws EAdmException {
        try {
            File file = new File(name);
            if (file.isAbsolute()) {
                return file.toURI().toURL();
            }
            if (modelsDir != null && (file = new File(modelsDir, name)).exists()) {
                return file.toURI().toURL();
            }
            if (from.getProtocol().equals("file") && (file = new File(new File(from.toURI()).getParentFile(), name)).exists()) {
                return file.toURI().toURL();
            }
        }
        catch (Exception e) {
            throw new EAdmException("Error opening model: " + name + " " + e.getMessage(), e);
        }
        final URL url = AdmXMLParser.class.getResource("/" + name);
        if (url == null) {
            throw new EAdmException("model file '" + name + "' could not be located", CgExtendedDOMBuilder.getCodeSource(element));
        }
        return url;
    }

    private static AdmDocumentation documentation(final Element element) {
        String brief = element.hasAttribute("doc") ? element.getAttribute("doc") : null;
        String full = null;
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && ((Element) child).getTagName().equals("documentation")) {
                if (((Element) child).hasAttribute("brief")) {
                    brief = ((Element) child).getAttribute("brief");
                }
                full = child.getTextContent().trim();
            }
        }
        return brief == null && full == null ? null : new AdmDocumentation(brief, full == null || full.isEmpty() ? null : full);
    }

    private static String attribute(final Element element, final String name) throws EAdmException {
        if (!element.hasAttribute(name)) {
            throw new EAdmException("element '" + element.getTagName() + "' needs the attribute '" + name + "'", CgExtendedDOMBuilder.getCodeSource(element));
        }
        return element.getAttribute(name);
    }

    private static List<Element> elements(final Element parent, final String tagName) {
        final NodeList nodes = parent.getElementsByTagName(tagName);
        final List<Element> elements = new ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            elements.add((Element) nodes.item(i));
        }
        return elements;
    }
}
