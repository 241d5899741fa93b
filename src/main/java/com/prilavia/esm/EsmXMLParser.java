/*
 * Reads an ESM XML model file and builds an EsmModel from it. The static parse method creates a
 * private parser instance, whose constructor loads the document against the x-esml.xsd schema and
 * caches the messages, state, module, service, streaming-peer and operation elements. parse then
 * loads the referenced ADM message and state models and checks the state root. It creates the
 * EsmModel and fills it through parseModules, parsePeers, parseStreamingPeers and parseOperations,
 * in that order. Referenced files are found by resolveModelFile, and service peers are parsed by
 * calling parse again.
 */
package com.prilavia.esm;

import com.prilavia.adm.AdmEntity;
import com.prilavia.adm.AdmMessage;
import com.prilavia.adm.AdmModel;
import com.prilavia.adm.AdmType;
import com.prilavia.adm.AdmXMLParser;
import com.prilavia.adm.EAdmException;
import com.prilavia.build.codegen.CgCodeSource;
import com.prilavia.build.codegen.CgExtendedDOMBuilder;
import com.prilavia.build.codegen.CgResourceChangeTracker;
import com.prilavia.build.codegen.ECgException;
import com.prilavia.util.UtlFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Final with a private constructor, so instances exist only inside parse, and each one holds the
 * cached elements of a single document.
 */
final public class EsmXMLParser extends EsmObject {

	private final File modelFile;
	private final File modelsDir;
	/**
	 * Handed to the XML reader and to every recursive peer parse; it is null when parsing starts
	 * from the overloads that take no tracker.
	 */
	private final CgResourceChangeTracker parseContext;
	private final Document doc;
	/**
	 * The first messages element in the document; parse reads its modelFile attribute, so the
	 * model relies on one being present.
	 */
	private final Element messagesElement;
	private final Element stateElement;
	/**
	 * getElementsByTagName searches the whole document in document order, so nested module
	 * elements are included too.
	 */
	private final NodeList moduleElements;
	private final NodeList peerElements;
	/**
	 * Null when the document has no streaming-peers element; only peer elements under the first
	 * streaming-peers element are collected.
	 */
	private final NodeList streamingPeerElements;
	private final NodeList operationElements;

	private EsmXMLParser(File modelFile, File modelsDir, CgResourceChangeTracker parseContext) throws Exception {

		this.modelFile = modelFile;
		this.modelsDir = modelsDir;
		this.parseContext = parseContext;
		URL modelUrl;
		try {
			modelUrl = modelFile.toURI().toURL();
		} catch (MalformedURLException ex) {
			throw new EEsmException("Error opening model: " + modelFile + " " + ex.getMessage(), ex);
		}
		try {
			// Reads and validates the document against the schema resource, with reader output
			// going to System.out.
			doc = CgExtendedDOMBuilder.readXML(modelUrl, "/x-esml.xsd", System.out, parseContext);
		} catch (ECgException ex) {
			// A reader failure keeps its source location or its aggregated errors when it has
			// them; otherwise it becomes a RuntimeException, which parse's catch wraps into an
			// EEsmException.
			if (ex.getCodeSource() != null) {
				throw new EEsmException(ex.getMessage(), ex, ex.getCodeSource());
			} else if (ex.getAggregatedErrors() != null) {
				throw new EEsmException(ex.getMessage(), ex, ex.getAggregatedErrors());
			} else {
				throw new RuntimeException(ex.getMessage(), ex);
			}
		}

		NodeList messagesElements = doc.getElementsByTagName("messages");
		messagesElement = (Element) messagesElements.item(0);

		NodeList stateElements = doc.getElementsByTagName("state");
		// The count covers state elements at any depth, so the whole document must hold exactly
		// one.
		if (stateElements.getLength() != 1)
			throw new IllegalStateException("There must be exactly one state element");
		stateElement = (Element) stateElements.item(0);

		this.moduleElements = doc.getElementsByTagName("module");
		this.peerElements = doc.getElementsByTagName("service");
		NodeList streamingPeersElements = doc.getElementsByTagName("streaming-peers");
		if (streamingPeersElements.getLength() > 0)
			this.streamingPeerElements = ((Element) streamingPeersElements.item(0)).getElementsByTagName("peer");
		else
			this.streamingPeerElements = null;
		this.operationElements = doc.getElementsByTagName("operation");
	}

	private static final File resolveModelFile(
			EsmXMLParser parser,
			File thisModelFile,
			File modelsDir,
			String referencedModelFilename,
			String referencingElementName) throws IOException {

		// A blank name fails at once, and the message names the element that referenced it, for
		// example 'state'.
		if (referencedModelFilename == null || referencedModelFilename.trim().length() == 0)
			throw new IllegalArgumentException("referenced model file name (in the '" + referencingElementName + "' element) cannot be null or empty");

		// Resolve relative and absolute paths.
		File file = new File(referencedModelFilename);
		// An absolute path is returned without checking that the file exists.
		if (file.isAbsolute()) {
			return file;
		}

		// Look for the model on the models path
		if (modelsDir != null) {
			// Second try: the name is appended to the models directory, and the file is used only
			// if it exists.
			file = new File(modelsDir + File.separator + referencedModelFilename);
			if (file.exists()) {
				return file;
			}
		}

		// Look in the local directory
		if (thisModelFile != null) {
			// Third try: the name is resolved against the referencing file's directory and
			// canonicalised, so a name like ../common/msgs.xml is normalised before the existence
			// check.
			file = new File(thisModelFile.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator + referencedModelFilename).getCanonicalFile();
			if (file.exists()) {
				return file;
			}
		}

		// If we don't find it yet, try to resolve via the classpath
		URL url = parser.getClass().getResource("/" + referencedModelFilename);
		if (url != null) {
			InputStream is = url.openStream();
			try {
				// A classpath hit is not a plain file, so the stream is handed to
				// UtlFile.copyToTempFile and the File it returns is used.
				return UtlFile.copyToTempFile(is);
			} finally {
				// The stream is closed even when the copy fails, and a failure while closing is
				// ignored so that it does not replace the copy result.
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		// Reached only when none of the four lookups found the model.
		throw new FileNotFoundException("model file '" + referencedModelFilename + " could not be located");
	}

	/**
	 * Returns null when the element has neither a doc attribute nor a direct documentation child;
	 * modelType is passed through to EsmDocumentation.
	 */
	private final EsmDocumentation parseElementDocumentation(Element element, String modelType)
			throws EAdmException {

		// Get attribute documentation (i.e. doc="...")
		Node briefDoc = element.getAttributes().getNamedItem("doc");
		String brief = null;
		if (briefDoc != null) {
			brief = briefDoc.getNodeValue();
		}

		// Check for the existance of a documentation element
		NodeList documentation = element.getElementsByTagName("documentation");
		// Only the first documentation descendant is considered, and only when it is a direct
		// child of this element, so a documentation element of a nested operation is not picked up
		// for the model.
		if (documentation.getLength() > 0 && documentation.item(0).getParentNode() == element) {
			EsmDocumentation doc = new EsmDocumentation(modelType);
			doc.setBrief(brief);
			Element docElement = (Element) documentation.item(0);
			// A brief attribute on the documentation element overrides the element's doc attribute
			// set just above.
			if (docElement.hasAttribute("brief")) {
				doc.setBrief(docElement.getAttribute("brief"));
			}
			if (docElement.getChildNodes().getLength() > 0) {
				// The first child node is taken as text; getWholeText joins it with adjacent text
				// nodes into the full description.
				Text text = (Text) docElement.getChildNodes().item(0);
				doc.setFull(text.getWholeText());
			}
			doc.setCodeSource(CgExtendedDOMBuilder.getCodeSource(docElement));
			return doc;
		}
		// If no documentation element exists, then build from attribute
		else if (brief != null) {
			EsmDocumentation doc = new EsmDocumentation(modelType);
			// Without a documentation element, the doc attribute alone gives the brief text, and
			// the source position is that of the owning element.
			doc.setBrief(briefDoc.getTextContent());
			doc.setCodeSource(CgExtendedDOMBuilder.getCodeSource(element));
			return doc;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Parse all modules
	 * 
	 * @param model
	 * @throws Exception
	 */
	private final void parseModules(EsmModel model) throws Exception {
		// Each module element becomes one EsmModule, named by its class attribute and added in
		// document order.
		for (int i = 0; i < moduleElements.getLength(); i++) {
			Element moduleElement = (Element) moduleElements.item(i);
			EsmModule module = new EsmModule(moduleElement.getAttributes().getNamedItem("class").getNodeValue());
			module.setCodeSource(CgExtendedDOMBuilder.getCodeSource(moduleElement));
			model.addModule(module);
		}
	}

	/**
	 * Parse all peers
	 * 
	 * @param model
	 * @throws Exception
	 */
	private final void parsePeers(EsmModel model) throws Exception {
		// Service elements at any depth are treated as peers, each resolved through its modelFile
		// attribute.
		for (int i = 0; i < peerElements.getLength(); i++) {
			Element peerElement = (Element) peerElements.item(i);
			// Each service peer is parsed as a full ESM model with this model's modelsDir and
			// parseContext but no namespace override, and a peer that refers back to this model
			// would recurse without end.
			model.addPeer(parse(resolveModelFile(this, this.modelFile, this.modelsDir, peerElement.getAttributes().getNamedItem("modelFile").getNodeValue(), "service"), this.modelsDir, null, this.parseContext));
		}
	}

	/**
	 * Parse all streaming peers
	 * 
	 * @param model
	 * @throws Exception
	 */
	private final void parseStreamingPeers(EsmModel model) throws Exception {
		// Nothing is added when the document has no streaming-peers element.
		if (this.streamingPeerElements != null) {
			for (int i = 0; i < this.streamingPeerElements.getLength(); i++) {
				Element peerElement = (Element) this.streamingPeerElements.item(i);
				// Each streaming peer loads its own ADM messages model, and its message names are
				// looked up only in that model, not in this model's messages.
				AdmModel messagesModel = AdmXMLParser.parse(resolveModelFile(this, this.modelFile, this.modelsDir, peerElement.getAttributes().getNamedItem("modelFile").getNodeValue(), "messages"), this.modelsDir, null);
				EsmStreamingPeer streamingPeer = new EsmStreamingPeer(messagesModel);

				// Parse peer messages
				NodeList messageElements = peerElement.getElementsByTagName("message");
				for (int j = 0; j < messageElements.getLength(); j++) {
					Element messageElement = (Element) messageElements.item(j);
					String messageName = messageElement.getAttributes().getNamedItem("name").getNodeValue();
					String channelName = messageElement.getAttributes().getNamedItem("channel").getNodeValue();
					// A name not found in the peer's model is reported at the message element's
					// source position.
					AdmMessage message = messagesModel.getMessage(messageName);
					if (message == null) {
						throw new EEsmException("failed to resolve streaming peer message '" + messageName + "'", CgExtendedDOMBuilder.getCodeSource(messageElement));
					}

					Node keyNode = messageElement.getAttributes().getNamedItem("key");
					String key = (keyNode != null) ? keyNode.getNodeValue() : null;

					Node filterNode = messageElement.getAttributes().getNamedItem("filter");
					String filter = (filterNode != null) ? filterNode.getNodeValue() : null;

					// The first message that names a channel creates it with that message's key
					// and filter, and later messages on the same channel must repeat them. For
					// example, if message A on channel c has key id and message B on c has no key,
					// B fails. StringUtils.equals treats two nulls as equal.
					EsmStreamingPeer.Channel channel = streamingPeer.getChannel(channelName);
					if (channel == null) {
						channel = streamingPeer.addChannel(channelName, key, filter);
					} else {
						if (!StringUtils.equals(channel.getKey(), key)) {
							throw new EEsmException("channel '" + channelName + "' for streaming peer message '" + messageName + "' -- same channel across messages must have same key", CgExtendedDOMBuilder.getCodeSource(messageElement));
						}
						if (!StringUtils.equals(channel.getFilter(), filter)) {
							throw new EEsmException("channel '" + channelName + "' for streaming peer message '" + messageName + "' -- same channel across messages must have same filter", CgExtendedDOMBuilder.getCodeSource(messageElement));
						}
					}

					// The message is registered under its name with the channel it uses, so
					// several messages can share one channel.
					streamingPeer.addMessage(message, messageName, channel);
				}
				// The peer's source position is its peer element; it is added to the model only
				// after all its messages have been checked.
				streamingPeer.setCodeSource(CgExtendedDOMBuilder.getCodeSource(peerElement));
				model.addStreamingPeer(streamingPeer);
			}
		}
	}

	/**
	 * Parse all operations
	 * 
	 * @param model
	 * @throws Exception
	 */
	private final void parseOperations(EsmModel model, AdmModel eagleMessagesModel) throws Exception {

		// NullMessage from the built-in messages model becomes the outbound message of any
		// operation without an outMessage attribute.
		AdmMessage nullMessage = eagleMessagesModel.getMessage("NullMessage");

		// Operation names and inbound message names must each be unique across all operations in
		// this document, so two operations cannot share an inbound message.
		Set<String> operationNames = new HashSet<String>();
		Set<String> inMessageNames = new HashSet<String>();
		for (int i = 0; i < operationElements.getLength(); i++) {
			Element operationElement = (Element) operationElements.item(i);
			String name = operationElement.getAttributes().getNamedItem("name").getNodeValue();
			if (operationNames.contains(name)) {
				throw new EEsmException("duplicate operation name '" + name + "'", CgExtendedDOMBuilder.getCodeSource(operationElement));
			} else {
				operationNames.add(name);
			}
			String type = operationElement.getAttributes().getNamedItem("type").getNodeValue();
			String inMessageName = operationElement.getAttributes().getNamedItem("inMessage").getNodeValue();
			if (inMessageNames.contains(inMessageName)) {
				throw new EEsmException("duplicate operation inbound message '" + inMessageName + "'", CgExtendedDOMBuilder.getCodeSource(operationElement));
			} else {
				inMessageNames.add(inMessageName);
			}
			// resolveMessage may return several candidates: zero is an unresolved error, and more
			// than one is an ambiguity error that lists each candidate's full name after '...'.
			List<AdmMessage> resolvedInMessages = model.resolveMessage(inMessageName);
			if (resolvedInMessages == null || resolvedInMessages.size() == 0) {
				throw new EEsmException("failed to resolve operation inbound message '" + inMessageName + "'", CgExtendedDOMBuilder.getCodeSource(operationElement));
			}
			if (resolvedInMessages.size() > 1) {
				StringBuilder sb = new StringBuilder();
				sb.append("ambiguous operation inbound message '" + inMessageName + "'").append("\n");
				for (AdmMessage message : resolvedInMessages) {
					sb.append("...").append(message.getFullName());
				}
				throw new EEsmException(sb.toString(), CgExtendedDOMBuilder.getCodeSource(operationElement));
			}
			String outMessageName = operationElement.getAttributes().getNamedItem("outMessage") != null ? operationElement.getAttributes().getNamedItem("outMessage").getNodeValue() : null;
			List<AdmMessage> resolvedOutMessages;
			// A missing outMessage gives a one-element list holding NullMessage, so the same
			// single-match checks pass.
			if (outMessageName == null) {
				resolvedOutMessages = new ArrayList<AdmMessage>();
				resolvedOutMessages.add(nullMessage);
			} else {
				resolvedOutMessages = model.resolveMessage(outMessageName);
			}
			if (resolvedOutMessages == null || resolvedOutMessages.size() == 0) {
				throw new EEsmException("failed to resolve operation outbound message '" + outMessageName + "'", CgExtendedDOMBuilder.getCodeSource(operationElement));
			}
			if (resolvedOutMessages != null && resolvedOutMessages.size() > 1) {
				StringBuilder sb = new StringBuilder();
				sb.append("ambiguous operation outbound message '" + outMessageName + "'").append("\n");
				for (AdmMessage message : resolvedOutMessages) {
					sb.append("...").append(message.getFullName());
				}
				throw new EEsmException(sb.toString(), CgExtendedDOMBuilder.getCodeSource(operationElement));
			}
			// parse events
			Set<AdmMessage> eventMessages = new LinkedHashSet<AdmMessage>();
			// Event elements are collected at any depth under the operation element.
			NodeList eventElements = operationElement.getElementsByTagName("event");
			for (int j = 0; j < eventElements.getLength(); j++) {
				Element eventElement = (Element) eventElements.item(j);
				String eventMessageName = eventElement.getAttributes().getNamedItem("message").getNodeValue();
				List<AdmMessage> resolvedEventMessages = model.resolveMessage(eventMessageName);
				if (resolvedEventMessages == null || resolvedEventMessages.size() == 0) {
					throw new EEsmException("failed to resolve operation event message '" + eventMessageName + "'", CgExtendedDOMBuilder.getCodeSource(eventElement));
				}
				if (resolvedEventMessages.size() > 1) {
					StringBuilder sb = new StringBuilder();
					sb.append("ambiguous operation event message '" + eventMessageName + "'").append("\n");
					for (AdmMessage message : resolvedEventMessages) {
						sb.append("...").append(message.getFullName());
					}
					throw new EEsmException(sb.toString(), CgExtendedDOMBuilder.getCodeSource(eventElement));
				}
				eventMessages.add(resolvedEventMessages.get(0));
			}

			// Defaults when the attributes are absent: no REST path, method POST and partition 0.
			// A non-numeric partition makes parseInt throw, and parse wraps that error.
			String restPath = operationElement.getAttributes().getNamedItem("RESTPath") != null ? operationElement.getAttributes().getNamedItem("RESTPath").getNodeValue() : null;
			String restMethod = operationElement.getAttributes().getNamedItem("RESTMethod") != null ? operationElement.getAttributes().getNamedItem("RESTMethod").getNodeValue() : "POST";
			int partition = operationElement.getAttributes().getNamedItem("partition") != null ? Integer.parseInt(operationElement.getAttributes().getNamedItem("partition").getNodeValue()) : 0;
			EsmDocumentation documentation = parseElementDocumentation(operationElement, "Operation");
			// valueOf requires the type and RESTMethod text to match an enum constant name
			// exactly, otherwise it throws IllegalArgumentException, which parse wraps.
			EsmOperation operation = new EsmOperation(name, EsmOperation.Type.valueOf(type), resolvedInMessages.get(0), resolvedOutMessages != null ? resolvedOutMessages.get(0) : null, eventMessages, restPath, EsmOperation.RestMethod.valueOf(restMethod), partition, documentation);
			operation.setCodeSource(CgExtendedDOMBuilder.getCodeSource(operationElement));
			model.addOperation(operation);
		}
	}

	/**
	 * Parses the model in the given file and returns an esm model
	 * instance.
	 * 
	 * @param modelFile the model file to parse
	 * @param modelsDir the directory in which to look for referenced models
	 * @param namespace overrides the model's namespace when not null
	 * @return the parsed model
	 * @throws EEsmException
	 */
	@Deprecated
	@SuppressWarnings("deprecation")
	public static final EsmModel parse(File modelFile, File modelsDir, String namespace) throws EEsmException {
		// Same as the four-argument parse with no resource change tracker.
		return parse(modelFile, modelsDir, namespace, null);
	}

	/**
	 * Parses the model in the given file and returns an esm model instance.
	 * 
	 * @param modelFile the model file to parse
	 * @param modelsDir the directory in which to look for referenced models
	 * @param namespace overrides the model's namespace when not null
	 * @param parseContext the resource change tracker passed to the XML reader
	 * @return the parsed model
	 * @throws EEsmException
	 */
	@SuppressWarnings("deprecation")
	public static final EsmModel parse(File modelFile, File modelsDir, String namespace, CgResourceChangeTracker parseContext) throws EEsmException {
		// A null model file is rejected before the try block, so it surfaces as
		// IllegalArgumentException and is not wrapped.
		if (modelFile == null)
			throw new IllegalArgumentException("model file cannot be null");
		try {
			EsmXMLParser parser = new EsmXMLParser(modelFile, modelsDir, parseContext);

			// Collect ESM properties
			Node nameAttr = parser.doc.getElementsByTagName("model").item(0).getAttributes().getNamedItem("name");
			Node nsAttr = parser.doc.getElementsByTagName("model").item(0).getAttributes().getNamedItem("namespace");
			Node msgsInAttr = parser.messagesElement.getAttributes().getNamedItem("modelFile");
			Node stateInAttr = parser.stateElement.getAttributes().getNamedItem("modelFile");
			Node stateRootAttr = parser.stateElement.getAttributes().getNamedItem("root");

			// With no referencing file and no models directory, this relative name skips the
			// directory lookups, so the built-in messages model can come only from the classpath
			// root.
			AdmModel eagleMessagesModel = AdmXMLParser.parse(resolveModelFile(parser, null, null, "com/prilavia/service/messages/messages.xml", null), modelsDir, null);
			// The messages and state models are resolved against this model file and the models
			// directory, and each error names the element that referenced the file.
			AdmModel messagesModel = AdmXMLParser.parse(resolveModelFile(parser, modelFile, modelsDir, msgsInAttr.getNodeValue(), "messages"), modelsDir, null);
			AdmModel stateModel = AdmXMLParser.parse(resolveModelFile(parser, modelFile, modelsDir, stateInAttr.getNodeValue(), "state"), modelsDir, null);

			// Validate state root
			String stateRootName = stateRootAttr.getNodeValue();
			// The root is rejected if isOf fails, if getType finds no type, or if the type is not
			// an AdmEntity; these checks make the cast in the EsmModel constructor safe to
			// perform.
			if (!stateModel.isOf(stateRootName)) {
				throw new EEsmException("specified state root is not in the specified state model", CgExtendedDOMBuilder.getCodeSource(parser.stateElement));
			}
			AdmType stateRoot = stateModel.getType(stateRootName);
			if (stateRoot == null) {
				throw new EEsmException("specified state root is not in the specified state model", CgExtendedDOMBuilder.getCodeSource(parser.stateElement));
			}
			if (!(stateRoot instanceof AdmEntity)) {
				throw new EEsmException("specified state root is not an ADM entity", CgExtendedDOMBuilder.getCodeSource(parser.stateElement));
			}

			// A non-null namespace argument overrides the document's namespace attribute;
			// recursive peer parses pass null, so peers keep their own.
			String resolvedNamespace = namespace != null ? namespace : nsAttr.getNodeValue();

			// Create the model
			EsmModel model = new EsmModel(nameAttr.getNodeValue(), resolvedNamespace, messagesModel, stateModel, (AdmEntity) stateRoot, eagleMessagesModel);

			// Parse documentation

			model.setDocumentation(parser.parseElementDocumentation((Element) parser.doc.getElementsByTagName("model").item(0), "Model"));

			URL modelUrl;
			try {
				modelUrl = modelFile.toURI().toURL();
			} catch (MalformedURLException ex) {
				throw new EEsmException("Error opening model: " + modelFile + " " + ex.getMessage(), ex);
			}
			model.setCodeSource(new CgCodeSource(modelUrl, 1, 1));
			// Parse modules
			parser.parseModules(model);

			// Parse peers
			parser.parsePeers(model);

			// Parse streaming peers
			parser.parseStreamingPeers(model);

			// Parse operations
			parser.parseOperations(model, eagleMessagesModel);

			// Operations are parsed last, after modules and peers have been added, so
			// resolveMessage runs against a model that already holds them.
			return model;
		} catch (Exception e) {
			// Every failure is printed to standard error first. An EEsmException is then rethrown
			// unchanged, and any other exception is wrapped in one.
			e.printStackTrace();
			if (e instanceof EEsmException) {
				throw (EEsmException) e;
			} else {
				throw new EEsmException(e);
			}
		}
	}

	/**
	 * Parses the model in the given file and returns an esm model
	 * instance.
	 * 
	 * @param modelFile the model file to parse
	 * @return the parsed model
	 * @throws EEsmException
	 */
	@SuppressWarnings("deprecation")
	public static final EsmModel parse(File modelFile) throws EEsmException {
		// Parses with no models directory, no namespace override and, through the deprecated
		// overload, no resource change tracker.
		return parse(modelFile, null, null);
	}
}
