/*
 * Builds an in-memory model of one service and writes the service's source code and web resources
 * from it. The model holds the service's message and state data models, Guice modules,
 * request/response peers, streaming peers and operations, all filled through the add methods
 * before generateClasses is called. generateClasses overwrites the abstract app, abstract client,
 * domain Guice module, web App and abstract REST resource in unmodoutdir on every run. It writes
 * the concrete App, Client, handler skeletons and WebApp resource into modoutdir only when they
 * are missing, then writes swagger.json and copies the HTML test page resources. Several naming
 * helpers must be used both where a member is declared and where it is referenced.
 */
package com.prilavia.esm;

import com.prilavia.adm.AdmArray;
import com.prilavia.adm.AdmCollection;
import com.prilavia.adm.AdmDocumentation;
import com.prilavia.adm.AdmEntity;
import com.prilavia.adm.AdmEntityArray;
import com.prilavia.adm.AdmEnumeration;
import com.prilavia.adm.AdmEnumerationArray;
import com.prilavia.adm.AdmFactory;
import com.prilavia.adm.AdmField;
import com.prilavia.adm.AdmGenerator;
import com.prilavia.adm.AdmMessage;
import com.prilavia.adm.AdmModel;
import com.prilavia.adm.AdmPrimitive;
import com.prilavia.adm.AdmPrimitiveArray;
import com.prilavia.adm.AdmType;
import com.prilavia.service.AbstractApp;
import com.prilavia.trace.Tracer;
import com.prilavia.util.UtlText;

import io.swagger.models.Info;
import io.swagger.models.Model;
import io.swagger.models.ModelImpl;
import io.swagger.models.Operation;
import io.swagger.models.Path;
import io.swagger.models.Response;
import io.swagger.models.Scheme;
import io.swagger.models.Swagger;
import io.swagger.models.Tag;
import io.swagger.models.parameters.BodyParameter;
import io.swagger.models.parameters.QueryParameter;
import io.swagger.models.properties.ArrayProperty;
import io.swagger.models.properties.BooleanProperty;
import io.swagger.models.properties.DateProperty;
import io.swagger.models.properties.DoubleProperty;
import io.swagger.models.properties.FloatProperty;
import io.swagger.models.properties.IntegerProperty;
import io.swagger.models.properties.LongProperty;
import io.swagger.models.properties.ObjectProperty;
import io.swagger.models.properties.Property;
import io.swagger.models.properties.StringProperty;
import io.swagger.models.properties.UUIDProperty;
import io.swagger.util.Json;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.lang.StringUtils;

/**
 * Keeps one service's definition and writes its source files. Every collection is a LinkedHashSet,
 * so generated members follow insertion order, and an element already present by its equals is not
 * added again.
 */
public final class EsmModel extends EsmModelElement {

    /* The service application name */
    private final String name;
    /* The service model namespace */
    private final String namespace;
    /* The model used to model service messages */
    private final AdmModel messagesModel;
    /* The model used to model the service state */
    private final AdmModel stateModel;
    /* The state repository root */
    private final AdmEntity stateRoot;
    /* The service modules */
    private final Set<EsmModule> modules;
    /* The peers that this service depends on */
    private final Set<EsmModel> peers;
    /* The streaming peers that this service depends on */
    private final Set<EsmStreamingPeer> streamingPeers;
    /* The operations that this service handles */
    private final Set<EsmOperation> operations;
    /* The eagle framework messages */
    private final AdmModel eagleMessagesModel;
    /* The service summary/details documentation */
    private EsmDocumentation documentation;

    /**
     * Constructor
     * @param name The name of the service
     * @param namespace The model (service) namespace
     * @param stateRoot The state repository root
     */
    public EsmModel(
        final String name,
        final String namespace,
        final AdmModel messagesModel,
        final AdmModel stateModel, 
        final AdmEntity stateRoot,
        final AdmModel eagleMessagesModel
    ) {
        // precondition checks
        if(namespace == null) throw new IllegalArgumentException("model namespace cannot be null");
        // Each required collaborator is rejected when null, so the generators can dereference
        // these models and the state root without further checks.
        if(messagesModel == null) throw new IllegalArgumentException("message model cannot be null");
        if(stateModel == null) throw new IllegalArgumentException("state model cannot be null");
        if(stateRoot == null) throw new IllegalArgumentException("state root cannot be null");
        if(eagleMessagesModel == null) throw new IllegalArgumentException("eagle messages mode cannot be null");

        // log debug information
        if(tracer.debug) tracer.log("ESM Model '" + namespace + "': Creating model (name='" + name + "', namespace='" + namespace + "'...", Tracer.Level.DEBUG);

        // init
        this.name = name;
        this.namespace = namespace;
        this.messagesModel = messagesModel;
        this.stateModel = stateModel;
        // Collections start empty and are filled later through addModule, addPeer,
        // addStreamingPeer and addOperation; whatever they hold when generateClasses runs is what
        // gets generated.
        this.modules = new LinkedHashSet<EsmModule>();
        this.peers = new LinkedHashSet<EsmModel>();
        this.streamingPeers = new LinkedHashSet<EsmStreamingPeer>();
        this.operations = new LinkedHashSet<EsmOperation>();
        this.stateRoot = stateRoot;
        this.eagleMessagesModel = eagleMessagesModel;
    }

    /**
     * Turns the service name into a configuration key prefix by mapping both '-' and '_' to '.';
     * for example 'order-book_svc' becomes 'order.book.svc'. The generated code then reads
     * 'order.book.svc.env', '.partition' and '.webservice.port'.
     */
    private final String forConfigurationProperty(String value) {
        return value.replace("-", ".").replace("_", ".");
    }

    /**
     * Looks NullMessage up in eagleMessagesModel on every call. It is the out type for
     * streaming-peer messages, which never get a reply, and generateAppMessageHandlerMethod
     * compares against it by reference.
     */
    private final AdmMessage getNullMessage() {
        return eagleMessagesModel.getMessage("NullMessage");
    }

    /**
     * Resolves the file for a class within the specified base directory
     * @param baseDir The base directory
     * @param namespace The namespace (in dotted format) for the class
     * @param classname The classname
     * @return The resolved class file object
     * @throws Exception on error resolving class file
     */
    private final File resolveAbsoluteClassFile(File baseDir, String namespace, String classname) throws Exception {
        // Builds '<canonical baseDir>/<namespace segments>/<classname>.java'; for example base
        // /gen, namespace a.b.service and classname App give /gen/a/b/service/App.java. A null
        // namespace, used in absolute mode, places the file directly in baseDir. getCanonicalPath
        // can throw IOException, which passes out through the declared Exception.
        StringBuilder sb = new StringBuilder(baseDir.getCanonicalPath());
        sb.append(File.separator);
        if(namespace != null) {
            // StringTokenizer treats consecutive dots as one delimiter and yields no empty tokens,
            // so 'a..b' still maps to a/b with no empty directory level.
            StringTokenizer tokenizer = new StringTokenizer(namespace, ".");
            while(tokenizer.hasMoreTokens()) {
                sb.append(tokenizer.nextToken());
                sb.append(File.separator);
            }
        }
        sb.append(classname);
        sb.append(".java");
        return new File(sb.toString());
    }
    
    /**
     * Field name for an injected handler: '_' + message name with its first letter lowered +
     * 'Handler'; OrderRequest gives _orderRequestHandler. A message from another namespace also
     * gets that namespace, with dots as underscores, put in front; x.y.Quote gives
     * _x_y_quoteHandler. This keeps same-named messages from different models apart. The field
     * declaration and the generated handler method both call this, so their names always agree.
     */
    private final String messageHandlerVarName(AdmMessage message) {
        String basicName = "_" + AdmGenerator.toFirstLetterLowercase(message.getName()) + "Handler";
        return message.getNamespace().equals(messagesModel.getNamespace()) ? basicName : "_" + message.getNamespace().replace('.',  '_') + basicName;
    }
    
    /**
     * Same naming scheme as messageHandlerVarName with a 'Sender' suffix. It is used for the app's
     * sender fields, for the sender argument of the generated handler methods and for event
     * senders in the handler skeletons, so all three agree.
     */
    private final String messageSenderVarName(AdmMessage message) {
        String basicName = "_" + AdmGenerator.toFirstLetterLowercase(message.getName()) + "Sender";
        return message.getNamespace().equals(messagesModel.getNamespace()) ? basicName : "_" + message.getNamespace().replace('.',  '_') + basicName;
    }
    
    private final String generateAppMessageResponseSenderProviderMethod(final AdmMessage message) {
        final StringBuilder sb = new StringBuilder();
        sb.append("    @Provides").append("\n");
        sb.append("    final private MessageSender<"+ message.getFullName() + "> provides_" + String.valueOf(message.getNamespace()).replace('.', '_') + "_" + message.getName() + "Sender() {").append("\n");
        sb.append("        return new ResponseSender<" + message.getFullName() + ">();").append("\n");
        sb.append("    }");
        return sb.toString();
    }
    
    /**
     * Same shape as the response provider but returns an EventSender. The returned text is placed
     * in a set by generateAbstractApp, so the same event message used by several operations
     * produces a single provider.
     */
    private final String generateAppMessageEventSenderProviderMethod(final AdmMessage message) {
        final StringBuilder sb = new StringBuilder();
        sb.append("    @Provides").append("\n");
        sb.append("    final private MessageSender<"+ message.getFullName() + "> provides_" + String.valueOf(message.getNamespace()).replace('.', '_') + "_" + message.getName() + "Sender() {").append("\n");
        sb.append("        return new EventSender<" + message.getFullName() + ">();").append("\n");
        sb.append("    }");
        return sb.toString();
    }
    
    private final String generateAppMessageAsyncRequestSenderProviderMethod(final EsmModel model, final EsmOperation operation) {
        // A provider is produced only when the operation's request belongs to the peer's own
        // messages model; any other request returns null, and the caller skips it. The emitted
        // sender ignores inHeader and forwards the request to the peer's async client field. For
        // example, peer a.b with operation PlaceOrder emits
        // _a_b_ClientAsync.placeOrderAsync(request).
        if(operation.getInMessage().getNamespace().equals(model.getMessagesModel().getNamespace())) {
            final StringBuilder sb = new StringBuilder();
            sb.append("    @Provides").append("\n");
            sb.append("    final private MessageSender<"+ operation.getInMessage().getFullName() + "> provides_" + String.valueOf(operation.getInMessage().getNamespace()).replace('.', '_') + "_" + operation.getInMessage().getName() + "Sender() {").append("\n");
            sb.append("        return new PeerRequestSender<" + operation.getInMessage().getFullName() + ">() {").append("\n");
            sb.append("            @Override").append("\n");
            sb.append("            public void send(final MessageHeader inHeader, final " + operation.getInMessage().getFullName() + " request) {").append("\n");
            sb.append("                " + peerAsyncClientVarName(model.getNamespace()) + "." + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "Async(request);").append("\n");
            sb.append("            }").append("\n");
            sb.append("        };").append("\n");
            sb.append("    }");
            return sb.toString();
        }
        else return null;
    }
    
    private final String peerClientVarName(final String modelNamespace) {
        return "_" + modelNamespace.replace('.', '_') + "_Client";
    }
    
    /**
     * Appends 'Async' to the peer client name, e.g. _a_b_c_ClientAsync. It is referenced from the
     * field declaration, the doGetPeerAsyncClients assignment and every async request sender body.
     */
    private final String peerAsyncClientVarName(final String modelNamespace) {
        return peerClientVarName(modelNamespace) + "Async";
    }
    
    private final String generateAppMessageHandlerMethod(final String name, final AdmMessage inMessage, final AdmMessage outMessage, final boolean streamingPeer) {
        final StringBuilder sb = new StringBuilder();
        sb.append("    @EventHandler").append("\n");
        sb.append("    public void on" + inMessage.getName() + "(final " + inMessage.getFullName() + " request) {").append("\n");
        sb.append("        if (messageTracer().debug) messageTracer().log(\"<-- \" + request.toJsonString(true, null, null) + \".\", Tracer.Level.DEBUG);").append("\n");
        sb.append("        final " + outMessage.getFullName() + " response = " + outMessage.getFullName() + ".create();").append("\n");
        sb.append("        response.setHeader(MessageHeader.create());").append("\n");
        sb.append("        createRequestExecutor(\"" + name + "\",").append("\n");
        sb.append("                              request,").append("\n");
        if(streamingPeer) sb.append("                              (MessageHeader)null,").append("\n");
        else sb.append("                              request.getHeader(),").append("\n");
        sb.append("                              response,").append("\n");
        sb.append("                              response.getHeader(),").append("\n");
        sb.append("                              " + messageHandlerVarName(inMessage) + ",").append("\n");
        // The sender argument is chosen by reference comparison with getNullMessage(). A
        // NullMessage reply passes null, so nothing is sent back. Any other reply type, even one
        // with the same name in another model, is wired to its sender field.
        sb.append("                              " + ((outMessage == getNullMessage()) ? "null" : messageSenderVarName(outMessage)) + ").go();").append("\n");
        sb.append("    }");
        return sb.toString();
    }

    /**
     * Writes the abstract service app class in a fixed order. It covers imports, the state factory
     * inner class, peer client fields, injected handler and sender fields, identity statics and
     * the static initializer, the constructor, and sender and peer-client providers. These are
     * followed by the framework overrides, the state factory accessor, and one event handler
     * method per operation and per streaming message. The handler methods at the end refer to
     * fields declared earlier by name, so both sides must use the same naming helpers.
     */
    private final void generateAbstractApp(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".service;");
        writer.println("");
        writer.println("import java.util.List;");
        writer.println("import java.util.ArrayList;");
        writer.println("import java.util.Set;");
        writer.println("import java.util.Map;");
        writer.println("import java.util.LinkedHashMap;");
        writer.println("import org.apache.commons.lang.StringUtils;");
        writer.println("");
        writer.println("import com.google.inject.*;");
        writer.println("");
        writer.println("import com.prilavia.config.*;");
        writer.println("import com.prilavia.util.*;");
        writer.println("import com.prilavia.trace.*;");
        writer.println("import com.prilavia.sma.*;");
        writer.println("import com.prilavia.aep.*;");
        writer.println("import com.prilavia.aep.annotations.*;");
        writer.println("import com.prilavia.rog.*;");
        writer.println("import com.prilavia.server.app.annotations.*;");
        writer.println("import com.prilavia.service.*;");
        writer.println("import com.prilavia.service.messages.*;");
        
        
        writer.println("");
        // The generated class is parameterized with the state root's full name; the same type is
        // what the repository factory below creates and what every handler receives as its
        // repository.
        writer.println("abstract public class AbstractApp extends com.prilavia.service.AbstractApp<" + this.getStateRoot().getFullName() + "> {");
        writer.println("    /*");
        writer.println("     * The application state factory");
        writer.println("     */");
        writer.println("    final private class RepositoryFactory implements IAepApplicationStateFactory {");
        // The generated createState ignores the message view and always returns a new, empty state
        // root instance.
        writer.println("        final public IRogNode createState(final MessageView view) {");
        writer.println("            return " + this.getStateRoot().getFullName() + ".create();");
        writer.println("        }");
        writer.println("    }");
        
        writer.println("");
        writer.println("    // ----- Private scope members");
        writer.println("    private RepositoryFactory _repositoryFactory;");
        // Each peer gets two client fields, one for synchronous calls and one for async calls.
        // They are assigned only inside the doGetPeerClients and doGetPeerAsyncClients bodies
        // emitted further down. The providers and async senders read them from there.
        for(EsmModel model : peers) {
            writer.println("    private " + model.getNamespace() + ".service.Client " + peerAsyncClientVarName(model.getNamespace()) + ";");
            writer.println("    private " + model.getNamespace() + ".service.Client " + peerClientVarName(model.getNamespace()) + ";");
        }
        writer.println("    // ----- /Private scope members");

        // generate handler vars
        writer.println("");
        writer.println("    // ----- Message Handlers");
        // One injected handler per operation, typed by request, reply and state root. The type
        // arguments must match the TypeLiteral bindings in the domain Guice module exactly, or
        // injection cannot find a binding.
        for(EsmOperation operation : this.operations) {
            writer.println("    @Inject private MessageHandler<" + operation.getInMessage().getFullName() + ", " + operation.getOutMessage().getFullName() + ", " + stateRoot.getFullName() + "> " + messageHandlerVarName(operation.getInMessage()) + ";");
        }

        for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
            for(EsmStreamingPeer.Message message : streamingPeer.getMessages()) {
                // Streaming-peer messages are declared with NullMessage as their reply type,
                // matching both their binding in the domain module and the handler skeletons
                // produced by generateHandlers.
                writer.println("    @Inject private MessageHandler<" + message.getMessage().getFullName() + ", " + getNullMessage().getFullName() + ", " + stateRoot.getFullName() + "> " + messageHandlerVarName(message.getMessage()) + ";");
            }
        }
        writer.println("    // ----- /Message Handlers");
        
        // generate sender vars
        writer.println("");
        writer.println("    // ----- Message Senders");
        // Collecting declarations in a LinkedHashSet drops identical lines. When two operations
        // reply with the same message, or share an event message, the same field would otherwise
        // be declared twice and the output would not compile. Insertion order keeps the output
        // stable between runs.
        Set<String> messageSenderStatements = new LinkedHashSet<String>();
        for(EsmOperation operation : this.operations) {
            messageSenderStatements.add("    @Inject private MessageSender<" + operation.getOutMessage().getFullName() + "> " + messageSenderVarName(operation.getOutMessage()) + ";");
            // Event messages are optional per operation, so a null set simply adds no sender
            // fields.
            if(operation.getEventMessages() != null) {
                for(AdmMessage message : operation.getEventMessages()) {
                    messageSenderStatements.add("    @Inject private MessageSender<" + message.getFullName() + "> " + messageSenderVarName(message) + ";");
                } 
            }
        }
        for(String statement : messageSenderStatements) {
            writer.println(statement);
        }
        writer.println("    // ----- /Message Senders");

        // identity information
        writer.println("");
        writer.println("    // ----- Service identity information");
        // These statics are final and blank; they are assigned once in the static initializer
        // emitted below, which is why that block must set every one of them.
        writer.println("    final public static String APP_NAME;");
        writer.println("    final public static String APP_NAME_FOR_CONFIG;");
        writer.println("    final public static int APP_PART;");
        writer.println("    final public static String AGENT_NAME;");
        writer.println("    // ----- /Service identity information");
        
        // environment information
        writer.println("");
        writer.println("    // ----- Environment information");
        writer.println("    final private static String _env;");
        writer.println("    // ----- /Environment information");

        // generate the static constructor
        writer.println("");
        writer.println("    // ----- static constructor");
        writer.println("    static {");
        // Reads the environment from '<prefix>.env' with a null default and derives APP_NAME
        // through localizeAppName from the raw service name. The partition comes from
        // '<prefix>.partition', defaulting to 1. For a service named 'pricing-svc' the keys are
        // 'pricing.svc.env' and 'pricing.svc.partition', and APP_NAME_FOR_CONFIG is 'pricing.svc'.
        writer.println("        _env = Config.getValue(\"" + this.forConfigurationProperty(this.getName()) + ".env\", null);"); 
        writer.println("        APP_NAME = localizeAppName(_env, \"" + this.getName() + "\");");
        writer.println("        APP_NAME_FOR_CONFIG = \"" + this.forConfigurationProperty(this.getName()) + "\";");
        writer.println("        APP_PART = Config.getValue(\"" + this.forConfigurationProperty(this.getName()) + ".partition\", 1);");
        // The agent name joins APP_NAME and the partition with a dash; APP_NAME 'quotes' with
        // partition 2 gives 'quotes-2'. Peer clients and the web server descriptors build their
        // own names from it.
        writer.println("        AGENT_NAME = APP_NAME + \"-\" + App.APP_PART;");
        writer.println("    }");
        writer.println("    // ----- /static constructor");

        // generate constructor
        writer.println("");
        writer.println("    /**");
        writer.println("     * Constructor ");
        writer.println("     */");
        // The constructor takes the version numbers from the subclass; the concrete App from
        // generateApp passes its APP_MAJOR_VERSION and APP_MINOR_VERSION constants.
        writer.println("    protected AbstractApp(final int majorVersion, final int minorVersion) {");
        writer.println("        // chain");
        writer.println("        super(APP_NAME, APP_NAME_FOR_CONFIG, APP_PART, majorVersion, minorVersion);");
        writer.println("    }");
       
        // providers 
        writer.println("");
        writer.println("    // ---- Message sender providers");
        // Providers are deduplicated the same way as the sender fields. A reply type shared by
        // several operations yields identical provider text, and only one copy is kept so Guice
        // does not see two providers for the same binding.
        Set<String> messageSenderProviderStatements = new LinkedHashSet<String>();
        for(EsmOperation operation : this.operations) {
            messageSenderProviderStatements.add(generateAppMessageResponseSenderProviderMethod(operation.getOutMessage()));
            if(operation.getEventMessages() != null) {
                for(AdmMessage message : operation.getEventMessages()) {
                    messageSenderProviderStatements.add(generateAppMessageEventSenderProviderMethod(message));
                } 
            }
        }
        // For every peer, only operations whose request is in the peer's own namespace produce an
        // async request sender; null results for foreign requests are skipped.
        for(EsmModel model : peers) {
            for(EsmOperation operation : model.operations) {
                String statement = generateAppMessageAsyncRequestSenderProviderMethod(model, operation);
                if(statement != null) {
                    messageSenderProviderStatements.add(statement);
                }
            }
        }
        for(String statement : messageSenderProviderStatements) {
            writer.println(statement);
        }
        writer.println("    // ---- /Message sender providers");
        
        // Peer client providers
        writer.println("");
        writer.println("    // ---- Peer client providers");
        // Exposes each peer's synchronous client field to Guice, so handlers can inject the peer's
        // Client type directly.
        for(EsmModel model : peers) {
            writer.println("    @Provides");
            writer.println("    final private " + model.getNamespace() + ".service.Client provides" + peerClientVarName(model.getNamespace()) + "() {");
            writer.println("        return " + peerClientVarName(model.getNamespace()) + ";");
            writer.println("    }");
        }
        writer.println("    // ---- /Peer client providers");
        
        // overriden abstract methods
        writer.println("");
        writer.println("    // ---- Overriden abstract app methods");

        writer.println("    @Override");
        // Returns '<namespace>.service.App', the concrete class written by generateApp into the
        // modifiable directory.
        writer.println("    final protected String doGetMainClassName() {");
        writer.println("        return \"" + this.getNamespace() + ".service.App\";");
        writer.println("    }");
        writer.println("    @Override");
        writer.println("    final protected List<com.prilavia.service.AbstractClient> doGetPeerClients() {");
        // With peers, the method builds a list and assigns each synchronous client field inline
        // while adding it, naming the client with AGENT_NAME. With no peers the generated method
        // returns null rather than an empty list.
        if(this.peers.size() > 0) {
            writer.println("        final List<com.prilavia.service.AbstractClient> peerClients = new ArrayList<com.prilavia.service.AbstractClient>();");
            for(EsmModel model : this.peers) {
                writer.println("        peerClients.add((" + peerClientVarName(model.getNamespace()) + " = new " + model.getNamespace() + ".service.Client(AGENT_NAME)));");
            }
            writer.println("        return peerClients;");
        }
        else writer.println("        return null;");
        writer.println("    }");
        writer.println("    @Override");
        writer.println("    final protected Map<String, com.prilavia.service.AbstractClient> doGetPeerAsyncClients() {");
        // The async map is keyed by each peer's own APP_NAME, and each async client is named
        // AGENT_NAME + '-async'. LinkedHashMap keeps the peers in the order they were added.
        if(this.peers.size() > 0) {
            writer.println("        final Map<String, com.prilavia.service.AbstractClient> peerAsyncClients = new LinkedHashMap<String, com.prilavia.service.AbstractClient>();");
            for(EsmModel model : this.peers) {
                writer.println("        peerAsyncClients.put(" + model.getNamespace() + ".service.App.APP_NAME, (" + peerAsyncClientVarName(model.getNamespace()) + " = new " + model.getNamespace() + ".service.Client(AGENT_NAME + \"-async\")));");
            }
            writer.println("        return peerAsyncClients;");
        }
        else writer.println("        return null;");
        writer.println("    }");
        writer.println("    @Override");
        writer.println("    protected boolean joinChannel(final String channelName) {");
        // The response, event and heartbeat channels are joined only when the service has
        // request/response peers. After that one check is emitted per streaming-peer channel name,
        // and every other channel returns false.
        if(this.peers.size() > 0) {          
            writer.println("        if (channelName.equals(RESPONSE_CHANNEL_NAME) || channelName.equals(EVENT_CHANNEL_NAME) || channelName.equals(HEARTBEAT_CHANNEL_NAME)) {");
            writer.println("            return true;");
            writer.println("        }");
        }
        for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
            for(String channelName : streamingPeer.getChannels().keySet()) {
                writer.println("        if (channelName.equals(\"" + channelName + "\")) {");
                writer.println("            return true;");
                writer.println("        }");
            }
        }
        writer.println("        return false;");
        writer.println("    }");

        // The two streaming-peer overrides are emitted only when at least one streaming peer
        // exists; otherwise the base class versions apply.
        if(this.streamingPeers.size() > 0) {
            // generate the doAddChannelDescriptorsForStreamingPeers method
            writer.println("    @Override");
            writer.println("    protected void doAddChannelDescriptorsForStreamingPeers(final MessageBusDescriptor busDescriptor) {");
            writer.println("        MessageChannelDescriptor channelDescriptor;");
            // Counts the core-channel filter blocks written so far. Only the first block declares
            // 'String filter'; later blocks reuse that local, because a second declaration in one
            // method would not compile. With two filtered core channels, the first line reads
            // 'String filter = ...' and the second 'filter = ...'.
            int numFilters = 0;
            for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
                for(EsmStreamingPeer.Channel channel : streamingPeer.getChannels().values()) {
                    // A channel that is not a core app channel is looked up and created if
                    // missing. It gets its key as a '${key}' placeholder when one is set, and its
                    // filter replaces any filter already present. The single channelDescriptor
                    // local is reused for every channel.
                    if(!AbstractApp._coreAppChannels.contains(channel.getName())) {
                        writer.println("        channelDescriptor = busDescriptor.getChannel(\"" + channel.getName() + "\");");
                        writer.println("        if (channelDescriptor == null) {");
                        writer.println("            channelDescriptor = MessageChannelDescriptor.create(\"" + channel.getName() + "\", busDescriptor);");
                        if(!StringUtils.isEmpty(channel.getKey())) writer.println("            channelDescriptor.setChannelKey(\"${" + channel.getKey() + "}\");");
                        writer.println("            busDescriptor.addChannel(channelDescriptor);");
                        writer.println("        }");
                        if(!StringUtils.isEmpty(channel.getFilter())) writer.println("        channelDescriptor.setChannelFilter(\"" + channel.getFilter() + "\");");
                    }
                    else {
                        // core app channels: the channel filter is appended to any existing filter
                        if(!StringUtils.isEmpty(channel.getFilter())) {
                            writer.println("        channelDescriptor = busDescriptor.getChannel(\"" + channel.getName() + "\");");
                            // Core channels are not created here. The generated code fetches the
                            // existing descriptor and appends this filter to any filter it already
                            // has, separated by ';'. An existing 'a=1' and a channel filter 'b=2'
                            // give 'a=1;b=2', and an empty existing filter gives just 'b=2'.
                            writer.println("        " + ((numFilters++ == 0) ? "String " : "") + "filter = channelDescriptor.getChannelFilter();");
                            writer.println("        if (!StringUtils.isEmpty(filter)) {");
                            writer.println("            channelDescriptor.setChannelFilter(\"\" + filter + \";" + channel.getFilter() + "\");");
                            writer.println("        }");
                            writer.println("        else {");
                            writer.println("            channelDescriptor.setChannelFilter(\"" + channel.getFilter() + "\");");
                            writer.println("        }");
                        }
                    }
                }
            }
            writer.println("    }");
            
            // generate the doAddChannelsForStreamingPeers method
            writer.println("    @Override");
            writer.println("    protected void doAddChannelsForStreamingPeers(final AepEngineDescriptor engineDescriptor) throws Exception {");
            // Only non-core streaming channels are added to the engine with join=true, the same
            // split as in the descriptor method above.
            for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
                for(EsmStreamingPeer.Channel channel : streamingPeer.getChannels().values()) {
                    if(!AbstractApp._coreAppChannels.contains(channel.getName())) {
                        writer.println("        engineDescriptor.addChannel(APP_NAME, \"" + channel.getName() + "\", AepEngineDescriptor.ChannelConfig.from(\"join=true\"));");
                    }
                }
            }
            writer.println("    }");
        }

        writer.println("    @Override");
        writer.println("    protected void doAddGuiceModules(final Set<AbstractModule> modules) {");
        // The domain Module from generateDomainGuiceModule is always added first, holding the
        // handler bindings. Then each registered EsmModule is added by class name through
        // addAppGuiceModule.
        writer.println("        modules.add(new " + getNamespace() + ".service.domain.Module());");
        for(EsmModule module : this.modules) {
            writer.println("        addAppGuiceModule(\"" + module.getClassName() + "\", modules);");
        }
        writer.println("    }");
        writer.println("    @Override");
        writer.println("    protected void doRegisterFactories() {");
        // Registers factories for the service's own message and state models, for every peer's
        // message model and for every streaming peer's message model, in that order. The heartbeat
        // factory comes last; peers' state models are not registered.
        for(AdmFactory factory : this.messagesModel.getFactories()) {
            writer.println("        _engine.registerFactory(new " + factory.getFullName() + "());");
        }
        for(AdmFactory factory : this.stateModel.getFactories()) {
            writer.println("        _engine.registerFactory(new " + factory.getFullName() + "());");
        }
        for(EsmModel model : peers) {
            for(AdmFactory factory : model.getMessagesModel().getFactories()) {
                writer.println("        _engine.registerFactory(new " + factory.getFullName() + "());");
            }
        }
        for(EsmStreamingPeer streamingPeer : streamingPeers) {
            for(AdmFactory factory : streamingPeer.getMessagesModel().getFactories()) {
                writer.println("        _engine.registerFactory(new " + factory.getFullName() + "());");
            }
        }
        writer.println("        _engine.registerFactory(new com.prilavia.server.mon.SrvMonHeartbeatFactory());");
        writer.println("    }");
        writer.println("    // ---- /Overriden abstract app methods");
        
        // Repository factory methods
        writer.println("");
        writer.println("    /**");
        writer.println("     * Get the state (repository factory)");
        writer.println("     */");
        writer.println("    @AppStateFactoryAccessor");
        writer.println("    final public IAepApplicationStateFactory getRepositoryFactory() {");
        // The generated accessor creates the RepositoryFactory on first use and returns the same
        // instance afterwards.
        writer.println("        if (_repositoryFactory == null) {");
        writer.println("            _repositoryFactory = new RepositoryFactory();");
        writer.println("        }");
        writer.println("        return _repositoryFactory;");
        writer.println("    }");
        
        // generate message handlers
        writer.println("");
        writer.println("    // ---- Message handlers");
        // Operation handlers pass the request header. Streaming-peer handlers use NullMessage as
        // the reply and pass streamingPeer=true, so their request header is null and no sender is
        // wired.
        for(EsmOperation operation : this.operations) {
            writer.println(generateAppMessageHandlerMethod(operation.getName(), operation.getInMessage(), operation.getOutMessage(), false));
        }
        
        for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
            for(EsmStreamingPeer.Message message : streamingPeer.getMessages()) {
                writer.println(generateAppMessageHandlerMethod(message.getName(), message.getMessage(), getNullMessage(), true));
            }
        }
        writer.println("    // ---- /Message handlers");
        
        writer.println("}");
    }

    /**
     * Generates the generated abstract service application class
     * @throws Exception
     */
    private final void generateAbstractApp(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service", "AbstractApp");
        // Runs on every generation: any existing file is overwritten, because PrintWriter(File)
        // truncates it. Missing parent directories are created first. The writer is closed in
        // finally even when generation throws. An IOException from opening the file is wrapped in
        // EEsmException together with the path. PrintWriter does not throw on write errors, so
        // only open failures reach this catch.
        System.out.println("...'" + file.getAbsolutePath() + "'...");
        File dir = file.getParentFile();
        if(!dir.exists()) dir.mkdirs();
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(file);
            try {
                generateAbstractApp(writer);
            }
            finally {
                writer.close();
            }
        }
        catch(IOException e) {
            throw new EEsmException("Failed to create application main file '" + file.getPath() + "' [" + e.toString() + "]");
        }
    }

    /**
     * Writes the abstract client class. It contains constructors that take the service identity
     * from AbstractApp, partition resolvers, header set/get switches, factory registration, and
     * typed synchronous and async request methods. Only operations whose request belongs to this
     * service's own messages model get a resolver and request methods; foreign-namespace
     * operations are handled by the app but not offered by its client.
     */
    private final void generateAbstractClient(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".service;");
        writer.println("");
        writer.println("import com.prilavia.sma.*;");
        writer.println("import com.prilavia.aep.*;");
        writer.println("import com.prilavia.rog.*;");
        writer.println("import com.prilavia.service.*;");
        writer.println("import com.prilavia.service.messages.*;");
        writer.println("import com.prilavia.service.entities.*;");
        writer.println("");
        writer.println("abstract public class AbstractClient extends com.prilavia.service.AbstractClient {");

        // private scope variables
        writer.println("    // ---- Private scope members");
        writer.println("    private AbstractApp _app;");
        writer.println("    // ---- Private scope members");
        
        // constructors
        writer.println("");
        writer.println("    // ---- Constructors");
        writer.println("    protected AbstractClient(final String name, final int majorVersion, final int minorVersion, final Object handlers, final Credentials credentials) {");
        // Passing AbstractApp.APP_NAME and APP_NAME_FOR_CONFIG ties each client to the service
        // whose AbstractApp sits in the same package.
        writer.println("        super(name, AbstractApp.APP_NAME, AbstractApp.APP_NAME_FOR_CONFIG, majorVersion, minorVersion, handlers, credentials);");
        writer.println("    }");
        writer.println("    protected AbstractClient(final String name, final int majorVersion, final int minorVersion, final Object handlers) {");
        writer.println("        this(name, majorVersion, minorVersion, handlers, null);");
        writer.println("    }");
        writer.println("    // ---- Constructors");

        // partition resolvers
        writer.println("");
        writer.println("");
        writer.println("    // ---- Partition resolver methods");
        // Whatever operation.getPartition() yields is written verbatim as the return expression; a
        // partition of 1 gives 'return 1;', and the emitted method receives the request it could
        // refer to.
        for(EsmOperation operation : this.operations) {
            if(operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                writer.println("    public int resolvePartitionFor" + AdmGenerator.toFirstLetterUppercase(operation.getName()) + "(final " + operation.getInMessage().getFullName() + " request) {");
                writer.println("        return " + operation.getPartition() + ";");
                writer.println("    }");
            }
        }
        writer.println("    // ---- Partition resolver methods");

        // abstract methods
        writer.println("");
        writer.println("    // ---- Abstract client methods to be implemented by concrete client");
        writer.println("    abstract protected AbstractApp createApp();");
        writer.println("    // ---- Abstract client methods to be implemented by concrete client");
        
        // overriden methods
        writer.println("");
        writer.println("    // ---- Overriden abstract client methods");
        writer.println("    @Override");
        // Emits a nested switch, first on the factory VFID and then on the message type. It has
        // one case per operation whose request was created by that factory, compared by reference,
        // and lies in this namespace. Unmatched messages fall through and are returned with their
        // header unchanged.
        writer.println("    final protected IRogMessage doSetRequestHeader(IRogMessage request, MessageHeader header) {");
        writer.println("        switch(request.getVfid()) {");
        for(AdmFactory factory : this.messagesModel.getFactories()) {
            writer.println("            case " + factory.getFullName() + ".VFID:");
            writer.println("                switch(request.getMessageType()) {");
            for(EsmOperation operation : this.operations) {
                if(operation.getInMessage().getFactory() == factory && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                    writer.println("                    case " + operation.getInMessage().getFactory().getFullName() + ".ID_" + operation.getInMessage().getName() + ":");
                    writer.println("                        ((" + operation.getInMessage().getFullName() + ")request).setHeader(header);");
                    writer.println("                        break;");
                }
            }
            writer.println("                }");
            writer.println("                break;");
        }
        writer.println("        }");
        writer.println("        return request;");
        writer.println("    }");
        
        writer.println("    @Override");
        writer.println("    final protected MessageHeader doGetResponseHeader(MessageView message) {");
        writer.println("        switch(message.getVfid()) {");
        // A reply type shared by several operations would otherwise yield the same case label
        // twice, which is illegal in a Java switch. The set is keyed by message name and shared
        // across all factories, so each name is emitted at most once in the whole method.
        Set<String> generatedLabels = new HashSet<String>();
        for(AdmFactory factory : this.messagesModel.getFactories()) {
            writer.println("            case " + factory.getFullName() + ".VFID:");
            writer.println("                switch(message.getMessageType()) {");
            for(EsmOperation operation : this.operations) {
                if(operation.getOutMessage().getFactory() == factory && operation.getOutMessage().getNamespace().equals(this.messagesModel.getNamespace()) && !generatedLabels.contains(operation.getOutMessage().getName())) {
                    writer.println("                    case " + operation.getOutMessage().getFactory().getFullName() + ".ID_" + operation.getOutMessage().getName() + ":");
                    // Each case returns the header directly, so no break follows it; a type with
                    // no case reaches the inner 'break' and the method ends by returning null.
                    writer.println("                        return ((" + operation.getOutMessage().getFullName() + ")message).getHeader();");
                    generatedLabels.add(operation.getOutMessage().getName());
                }
            }
            writer.println("                }");
            writer.println("                break;");
        }
        writer.println("        }");
        writer.println("        return null;");
        writer.println("    }");
        writer.println("    @Override");
        writer.println("    final protected void doRegisterFactories(final AepEngine engine) {");
        // The client registers only the factories of this service's own messages model, unlike the
        // app, which also registers state and peer factories.
        for(AdmFactory factory : this.messagesModel.getFactories()) {
            writer.println("        engine.registerFactory(new " + factory.getFullName() + "());");
        }
        writer.println("    }");
        writer.println("    // ---- Overriden abstract client methods");

        // interface methods
        writer.println("");
        writer.println("    // ---- Interface methods");
        // For operation PlaceOrder this emits placeOrder and placeOrderAsync. Both validate the
        // request and resolve its partition. The synchronous one waits for the reply, with an
        // optional timeout varargs. The async one only sends, and it is the method that peers'
        // async request senders call.
        for(EsmOperation operation : this.operations) {
            if(operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                writer.println("    public " + operation.getOutMessage().getFullName() + " " + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(final " + operation.getInMessage().getFullName() + " request, Integer... timeout) throws EServiceException {");
                writer.println("        validateRequest(request);");
                writer.println("        return sendRequestAndWaitForReply(request.getHeader(), request, resolvePartitionFor" + AdmGenerator.toFirstLetterUppercase(operation.getName()) + "(request), timeout);");
                writer.println("    }");
                writer.println("    public void " + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "Async(final " + operation.getInMessage().getFullName() + " request) throws EServiceException {");
                writer.println("        validateRequest(request);");
                writer.println("        sendRequest(request.getHeader(), request, resolvePartitionFor" + AdmGenerator.toFirstLetterUppercase(operation.getName()) + "(request));");
                writer.println("    }");
            }
        }
        writer.println("    // ---- Interface methods");
        writer.println("}");
    }

    /**
     * Generates the generated abstract base client class
     * @throws Exception
     */
    private final void generateAbstractClient(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service", "AbstractClient");
        System.out.println("...'" + file.getAbsolutePath() + "'...");
        File dir = file.getParentFile();
        if(!dir.exists()) dir.mkdirs();
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(file);
            try {
                generateAbstractClient(writer);
            }
            finally {
                writer.close();
            }
        }
        catch(IOException e) {
            throw new EEsmException("Failed to create application client file '" + file.getPath() + "' [" + e.toString() + "]");
        }
    }

    private final void generateDomainGuiceModule(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".service.domain;");
        writer.println("");
        writer.println("import com.google.inject.*;");
        writer.println("");
        writer.println("import com.prilavia.service.MessageHandler;");
        writer.println("");
        writer.println("import " + this.getNamespace() + ".service.domain.handlers.*;");
        writer.println("");
        writer.println("final public class Module extends AbstractModule {");
        writer.println("    public Module() {");
        writer.println("    }");
        writer.println("");
        writer.println("    @Override");
        writer.println("    protected void configure() {");
        writer.println("        bind(new TypeLiteral<MessageHandler<com.prilavia.service.messages.PingRequest, com.prilavia.service.messages.PingResponse, " + this.stateRoot.getFullName() + ">>() {}).to(PingRequestHandler.class);");
        writer.println("        bind(new TypeLiteral<MessageHandler<com.prilavia.service.messages.FirstRequest, com.prilavia.service.messages.AgentStartedEvent, " + this.stateRoot.getFullName() + ">>() {}).to(FirstMessageRequestHandler.class);");                   
        for(EsmOperation operation : this.operations) {
            // operation.getHandlerName() already carries the namespace prefix that addOperation
            // adds for foreign requests, so the binding names the same class that generateHandlers
            // writes.
            writer.println("        bind(new TypeLiteral<MessageHandler<" + operation.getInMessage().getFullName() + ", " + operation.getOutMessage().getFullName() + ", " + this.stateRoot.getFullName() + ">>() {}).to(" + operation.getHandlerName() + ".class);");
        }
        for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
            for(EsmStreamingPeer.Message message : streamingPeer.getMessages()) {
                writer.println("        bind(new TypeLiteral<MessageHandler<" + message.getMessage().getFullName() + ", " + getNullMessage().getFullName() + ", " + this.stateRoot.getFullName() + ">>() {}).to(" + message.getHandlerName() + ".class);");
            }
        }
        writer.println("    }");
        writer.println("}");
    }

    /**
     * Generates the generated module domain guice binding class
     * @throws Exception
     */
    private final void generateDomainGuiceModule(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service.domain", "Module");
        System.out.println("...'" + file.getAbsolutePath() + "'...");
        File dir = file.getParentFile();
        if(!dir.exists()) dir.mkdirs();
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(file);
            try {
                generateDomainGuiceModule(writer);
            }
            finally {
                writer.close();
            }
        }
        catch(IOException e) {
            throw new EEsmException("Failed to create application domain guice module file '" + file.getPath() + "' [" + e.toString() + "]");
        }
    }

    /**
     * Writes the webservice App, which takes its name, config name and partition from the service
     * App constants. Its main method builds one server descriptor holding two apps, the service
     * App and this web App, saves the descriptors and starts the controller, so both run in one
     * JVM.
     */
    private final void generateWebApp(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".webservice;");
        writer.println("");
        writer.println("import java.util.Set;");
        writer.println("");
        writer.println("import com.google.inject.AbstractModule;");
        writer.println("");
        writer.println("import com.prilavia.server.config.SrvConfigAppDescriptor;");
        writer.println("import com.prilavia.server.config.SrvConfigDescriptor;");
        writer.println("import com.prilavia.server.controller.SrvController;");
        writer.println("");
        writer.println("import com.prilavia.webservice.AbstractApp;");
        writer.println("");
        writer.println("final public class App extends AbstractApp {");
        writer.println("    public App() {");
        writer.println("        super(\"" + this.getName() + "\"," + this.getNamespace() + ".service.App.APP_NAME, " + this.getNamespace() + ".service.App.APP_NAME_FOR_CONFIG, " + this.getNamespace() + ".service.App.APP_PART);");
        writer.println("    }");
        writer.println("");
        writer.println("    @Override");
        writer.println("    final protected void doAddGuiceModules(final Set<AbstractModule> modules) {");
        writer.println("    }");
        writer.println("");
        writer.println("    /**");
        writer.println("      * main method to run the webservice and service in the same JVM connected using loopback");
        writer.println("      */");
        writer.println("    public static void main(String[] args) throws Exception {");
        // The server is named APP_NAME + '-web-server-' + partition and the web app APP_NAME +
        // '-web-' + partition, while the core app uses AGENT_NAME. With APP_NAME quotes and
        // partition 1 these are quotes-web-server-1 and quotes-web-1. The server descriptor is
        // saved before the two app descriptors, which are saved under its name.
        writer.println("        final SrvConfigDescriptor serverDescriptor = SrvConfigDescriptor.create(" + this.getNamespace() + ".service.App.APP_NAME + \"-web-server-\" + " + this.getNamespace() + ".service.App.APP_PART);");
        writer.println("        final SrvConfigAppDescriptor coreAppDescriptor = SrvConfigAppDescriptor.create(" + this.getNamespace() + ".service.App.AGENT_NAME);");
        writer.println("        coreAppDescriptor.setMainClass(\"" + this.getNamespace() + ".service.App\");");
        writer.println("        serverDescriptor.addApp(coreAppDescriptor);");
        writer.println("        final SrvConfigAppDescriptor serviceAppDescriptor = SrvConfigAppDescriptor.create(" + this.getNamespace() + ".service.App.APP_NAME + \"-web-\" + " + this.getNamespace() + ".service.App.APP_PART);");
        writer.println("        serviceAppDescriptor.setMainClass(\"" + this.getNamespace() + ".webservice.App\");");
        writer.println("        serverDescriptor.addApp(serviceAppDescriptor);");
        writer.println("        serverDescriptor.save();");
        writer.println("        coreAppDescriptor.save(serverDescriptor.getName());");
        writer.println("        serviceAppDescriptor.save(serverDescriptor.getName());");
        writer.println("        final SrvController serverController = SrvController.getInstance(serverDescriptor);");
        writer.println("        serverController.start();");
        writer.println("    }");
        writer.println("}");
    }

    /**
     * Overwrites the web App on every run, with the same directory creation, close-in-finally and
     * EEsmException wrapping as the other unmodifiable generators.
     */
    private final void generateWebApp(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".webservice", "App");
        System.out.println("...'" + file.getAbsolutePath() + "'...");
        File dir = file.getParentFile();
        if(!dir.exists()) dir.mkdirs();
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(file);
            try {
                generateWebApp(writer);
            }
            finally {
                writer.close();
            }
        }
        catch(IOException e) {
            throw new EEsmException("Failed to create application main file '" + file.getPath() + "' [" + e.toString() + "]");
        }
    }

    private final String getRestParamType(AdmType fieldType) {
        if(fieldType instanceof AdmPrimitive) {
            AdmPrimitive primitiveType = (AdmPrimitive)fieldType;
            switch(primitiveType.getType()) {
                case Byte:
                case Short:
                case Integer:
                case Long:
                case Float:
                case Double:
                case Boolean:
                case String:
                case Char:
                    return primitiveType.getPrimitiveTypeName();
                case Date:
                    return "java.util.Date";
                case Currency:
                case UUID:
                    return "String";
                default:
                    throw new IllegalArgumentException("Unknown or unsupported primitive type '" + primitiveType.getPrimitiveTypeName() + "'");
            }
        }
        else {
            throw new IllegalArgumentException("Unsupported parameter type '" + fieldType.getName() + "'. Please use POST method for this request.");
        }
    }

    /**
     * Produces the argument passed to the request setter for a query parameter. Currency and UUID
     * strings are parsed with a null guard, so a missing parameter stays null; a field ccy becomes
     * 'ccy != null ? java.util.Currency.getInstance(ccy) : null'. Every other primitive is passed
     * through by name.
     */
    private final String restParamToRequestArg(AdmType fieldType, String name) {
        if(fieldType instanceof AdmPrimitive) {
            AdmPrimitive primitiveType = (AdmPrimitive)fieldType;
            switch(primitiveType.getType()) {
                case Currency:
                    return name + " != null ? java.util.Currency.getInstance(" + name + ") : null";
                case UUID:
                    return name + " != null ? java.util.UUID.fromString(" + name + ") : null";
                default:
                    return name;
            }
        }
        else {
            throw new IllegalArgumentException("Unsupported parameter type '" + fieldType.getName() + "'. Please use POST method for this request.");
        }
    }
    
    /**
     * Returns the brief text with line breaks removed, so it fits a one-line swagger title or
     * summary; a null documentation or brief gives an empty string.
     */
    private final String getBriefDoc(EsmDocumentation documentation) {
        if(documentation != null && documentation.getBrief() != null) {
            return UtlText.removeLineBreaks(documentation.getBrief());
        }
        else {
            return "";
        }        
    }
    
    /**
     * Trims the whole text, trims each line and joins the lines with '<br>'; '  a\n   b  ' becomes
     * 'a<br>b', and an empty string stays empty. Blank interior lines produce consecutive '<br>'
     * tags. If reading ever raised IOException, the stack trace is printed and the lines read so
     * far are returned.
     */
    private final String getFullDoc(String full) {
        BufferedReader reader = new BufferedReader(new StringReader(full.trim()));
        StringBuilder sb = new StringBuilder();
        String line = null;
        boolean first=true;
        try {
            while( (line = reader.readLine()) != null ) {
                if (!first)
                    sb.append("<br>");
                sb.append(line.trim());
                first=false;
            } 
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    
    /**
     * Full description with HTML line joins, or an empty string when the documentation or its full
     * text is absent.
     */
    private final String getFullDoc(EsmDocumentation documentation) {
        if(documentation != null && documentation.getFull() != null) {
            return getFullDoc(documentation.getFull());
        }
        else {
            return "";
        }
    }
    
    /**
     * Prefers the full text, joined with '<br>', and falls back to the brief with line breaks
     * removed; it returns an empty string when both are missing or the documentation is null.
     */
    private final String getDoc(EsmDocumentation documentation) {
        if(documentation != null) {
            return documentation.getFull() != null ? getFullDoc(documentation.getFull()) : ((documentation.getBrief() != null) ? UtlText.removeLineBreaks(documentation.getBrief()) : "");
        }
        else {
            return "";
        }
    }
    
    /**
     * Counterpart of the EsmDocumentation brief helper, for documentation attached to data-model
     * elements such as messages and fields.
     */
    private final String getBriefDoc(AdmDocumentation documentation) {
        if(documentation != null && documentation.getBrief() != null) {
            return UtlText.removeLineBreaks(documentation.getBrief());
        }
        else {
            return "";
        }
    }
    
    /**
     * Counterpart of the EsmDocumentation full helper for data-model documentation; used for
     * operation-level text is the other overload.
     */
    private final String getFullDoc(AdmDocumentation documentation) {
        if(documentation != null && documentation.getFull() != null) {
            return getFullDoc(documentation.getFull());
        }
        else {
            return "";
        }
    }
    
    /**
     * Same full-then-brief preference as the EsmDocumentation getDoc, applied to message and
     * entity documentation in swagger descriptions and parameters.
     */
    private final String getDoc(AdmDocumentation documentation) {
        if(documentation != null) {
            return documentation.getFull() != null ? getFullDoc(documentation.getFull()) : ((documentation.getBrief() != null) ? UtlText.removeLineBreaks(documentation.getBrief()) : "");
        }
        else {
            return "";
        }
    }
    
    /**
     * Like getDoc, but the full text has its line breaks removed instead of being joined with
     * '<br>'. Field-level property and query parameter descriptions use it, so they stay on one
     * line.
     */
    private final String getDocNoLineBreaks(AdmDocumentation documentation) {
        if(documentation != null) {
            return documentation.getFull() != null ? UtlText.removeLineBreaks(documentation.getFull()) : ((documentation.getBrief() != null) ? UtlText.removeLineBreaks(documentation.getBrief()) : "");
        }
        else {
            return "";
        }
    }
    
    /**
     * Writes the abstract JAX-RS resource. doCreateClient creates the service Client named
     * APP_NAME + 'web' and keeps it in _client, which every generated endpoint calls. Endpoints
     * are emitted only for operations that have a REST path and whose request lies in this
     * namespace, the same filter used by the swagger document and the test page.
     */
    private final void generateAbstractWebAppResource(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".webservice.resources;");
        writer.println("");
        writer.println("import java.io.IOException;");
        writer.println("");
        writer.println("import javax.ws.rs.*;");
        writer.println("import javax.ws.rs.core.MediaType;");
        writer.println("");
        writer.println("import com.prilavia.service.messages.*;");
        writer.println("import " + this.getNamespace() + ".service.*;");
        writer.println("");
        writer.println("abstract public class AbstractWebApp extends com.prilavia.webservice.resources.AbstractWebApp {");
        writer.println("    protected Client _client;");
        writer.println("");
        writer.println("    public AbstractWebApp(final int port) {");
        writer.println("        super(port);");
        writer.println("    }");
        writer.println("");
        writer.println("    final protected AbstractClient doCreateClient() {");
        writer.println("        return _client = new Client(" + this.getNamespace() + ".service.App.APP_NAME + \"web\");");
        writer.println("    }");

        // generate the methods
        writer.println("");
        if(this.operations.size() > 0) {
            for(EsmOperation operation : this.operations) {
                if(operation.getRESTPath() != null && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                    AdmMessage inMessage = operation.getInMessage();
                    writer.println("    @" + operation.getRESTMethod());
                    writer.println("    @Path(\"/" + operation.getRESTPath() + "\")");
                    // A null reply type selects the void variants below; otherwise the reply is
                    // serialized to JSON as the response body.
                    boolean hasReturnValue = operation.getOutMessage() != null;
                    switch(operation.getRESTMethod()) {
                        // POST takes the raw JSON body, deserializes it into a new request and
                        // calls the synchronous client method. The reply is serialized with
                        // _mapper from the base class and disposed in finally, so it is released
                        // even when serialization throws.
                        case POST:
                            writer.println("    @Consumes(MediaType.APPLICATION_JSON)");
                            if(hasReturnValue) {
                                writer.println("    @Produces(MediaType.APPLICATION_JSON)");
                                writer.println("    public String " + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(final String request) throws IOException {");
                                writer.println("        final " + operation.getOutMessage().getFullName() + " response = _client." + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(" + operation.getInMessage().getFullName() + ".create().deserializeFromRawJson(request));");
                                writer.println("        try {");
                                writer.println("            return _mapper.writeValueAsString(response);");
                                writer.println("        }");
                                writer.println("        finally {");
                                writer.println("            response.dispose();");
                                writer.println("        }");
                            }
                            else {
                                // Without a reply type, the endpoint returns nothing and disposes
                                // whatever the client call returns at once.
                                writer.println("    public void " + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(final String request) throws IOException {");
                                writer.println("        _client." + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(" + operation.getInMessage().getFullName() + ".create().deserializeFromRawJson(request)).dispose();");
                            }
                            writer.println("    }");
                            break;
                        // GET emits one @QueryParam per request field except 'header', in field
                        // order; the comma goes before every parameter except the first. Fields
                        // header, symbol and qty produce '(final @QueryParam("symbol") <type>
                        // symbol, final @QueryParam("qty") <type> qty)'.
                        case GET:
                            writer.println("    @Produces(MediaType.APPLICATION_JSON)");
                            writer.print("    public " + (hasReturnValue ? "String " : "void ") + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(");
                            boolean first = true;
                            for(AdmField field : inMessage.fields().values()) {
                                if(!field.getName().equals("header")) {
                                    if(!first) writer.print(", ");
                                    else first = false;
                                    writer.print("final @QueryParam(\"" + field.getName() + "\") " + getRestParamType(field.getType()) + " " + field.getName());
                                }
                            }
                            writer.println(") throws IOException {");
                            writer.println("        final " + operation.getInMessage().getFullName() + " request = " + operation.getInMessage().getFullName() + ".create();");
                            // Each query parameter is copied into the request through 'set' + the
                            // field name with its first letter raised, converted by
                            // restParamToRequestArg where needed.
                            for(AdmField field : inMessage.fields().values()) {
                                if(!field.getName().equals("header")) {
                                    writer.println("        request.set" + AdmGenerator.toFirstLetterUppercase(field.getName()) + "(" + restParamToRequestArg(field.getType(), field.getName()) + ");");
                                }
                            }
                            if(hasReturnValue) {
                                writer.println("        final " + operation.getOutMessage().getFullName() + " response = _client." + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(request);");
                                writer.println("        try {");
                                writer.println("            return _mapper.writeValueAsString(response);");
                                writer.println("        }");
                                writer.println("        finally {");
                                writer.println("            response.dispose();");
                                writer.println("        }");
                            }
                            else {
                                writer.println("        _client." + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "(request).dispose();");
                            }
                            writer.println("    }");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        writer.println("}");
    }

    /**
     * Generates the generated abstract base WebApp resource class
     * @throws Exception
     */
    private final void generateAbstractWebAppResource(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".webservice.resources", "AbstractWebApp");
        // Overwrites the abstract resource on every run, using the same open, close and error
        // wrapping as the other unmodifiable generators.
        System.out.println("...'" + file.getAbsolutePath() + "'...");
        File dir = file.getParentFile();
        if(!dir.exists()) dir.mkdirs();
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(file);
            try {
                generateAbstractWebAppResource(writer);
            }
            finally {
                writer.close();
            }
        }
        catch(IOException e) {
            throw new EEsmException("Failed to create application main file '" + file.getPath() + "' [" + e.toString() + "]");
        }
    }

    private final void generateWebAppResource(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".webservice.resources;");
        writer.println("");
        writer.println("import javax.ws.rs.Path;");
        writer.println("");
        writer.println("import com.sun.jersey.spi.resource.Singleton;");
        writer.println("");
        writer.println("import com.prilavia.config.Config;");
        writer.println("import com.prilavia.util.UtlProps;");
        writer.println("");
        writer.println("import " + this.getNamespace() + ".webservice.resources.AbstractWebApp;");
        writer.println("");
        writer.println("@Singleton");
        writer.println("@Path(\"/" + this.getName() + "\")");
        writer.println("final public class WebApp extends AbstractWebApp {");
        writer.println("");
        writer.println("    public WebApp() {");
        writer.println("        super(Config.getValue(\"" + this.forConfigurationProperty(this.getName()) + ".webservice.port\", com.prilavia.webservice.AbstractApp.DEFAULT_PORT));");
        writer.println("    }");
        writer.println("");
        writer.println("}");
    }

    /**
     * Generates the WebApp resource class
     * @throws Exception
     */
    private final void generateWebAppResource(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".webservice.resources", "WebApp");
        // Written only when absent, so local edits to the concrete resource survive regeneration;
        // an existing file is reported with 'X [already exists]'.
        if(!file.exists()) {
            System.out.println("...'" + file.getAbsolutePath() + "'...");
            File dir = file.getParentFile();
            if(!dir.exists()) dir.mkdirs();
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(file);
                try {
                    generateWebAppResource(writer);
                }
                finally {
                    writer.close();
                }
            }
            catch(IOException e) {
                throw new EEsmException("Failed to create application main file '" + file.getPath() + "' [" + e.toString() + "]");
            }
        }
        else {
            System.out.println("...'" + file.getAbsolutePath() + "'...X [already exists].");
        }
    }

    /**
     * Writes a Jersey servlet Guice module. It binds WebApp as a singleton, serves every path
     * through GuiceContainer and binds the two exception mappers declared on AbstractWebApp.
     */
    private final void generateWebserviceResourceModule(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".webservice.resources;");
        writer.println("");
        writer.println("import com.google.inject.Singleton;");
        writer.println("import com.sun.jersey.guice.JerseyServletModule;");
        writer.println("import com.sun.jersey.guice.spi.container.servlet.GuiceContainer;");
        writer.println("/**");
        writer.println(" * Module providing guice servlet bindings");
        writer.println("*/");
        writer.println("");
        writer.println("public class Module extends JerseyServletModule {");
        writer.println("    public Module() {");
        writer.println("    }");
        writer.println("");        
        writer.println("    @Override");
        writer.println("    final protected void configureServlets() {");
        writer.println("        bind(WebApp.class).in(Singleton.class);");
        writer.println("        serve(\"/*\").with(GuiceContainer.class);");
        writer.println("        bind(AbstractWebApp.ServiceExceptionMapper.class).in(Singleton.class);");
        writer.println("        bind(AbstractWebApp.RuntimeExceptionMapper.class).in(Singleton.class);");
        writer.println("    }");
        writer.println("}");
    }

    /**
     * Generates the webservice resources guice module class
     * @throws Exception
     */
    private final void generateWebserviceResourceModule(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".webservice.resources", "Module");
        // Like the other modifiable files, this module is created only when it does not exist yet.
        if(!file.exists()) {
            System.out.println("...'" + file.getAbsolutePath() + "'...");
            File dir = file.getParentFile();
            if(!dir.exists()) dir.mkdirs();
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(file);
                try {
                    generateWebserviceResourceModule(writer);
                }
                finally {
                    writer.close();
                }
            }
            catch(IOException e) {
                throw new EEsmException("Failed to create application main file '" + file.getPath() + "' [" + e.toString() + "]");
            }
        }
        else {
            System.out.println("...'" + file.getAbsolutePath() + "'...X [already exists].");
        }
    }

    /**
     * Sets the swagger type and format of a GET query parameter. Byte, Short, Integer and Char
     * become integer/int32; Long becomes int64; Float and Double become number; Date, Currency and
     * UUID become strings with a format. Non-primitive fields throw the same message as
     * getRestParamType, so the swagger document and the resource class fail on the same inputs.
     */
    private final void setSwaggerQueryParamType(QueryParameter param, AdmType fieldType) {
        if(fieldType instanceof AdmPrimitive) {
            AdmPrimitive primitiveType = (AdmPrimitive)fieldType;
            switch(primitiveType.getType()) {
                case Byte:
                case Short:
                case Integer:
                case Char:
                    param.type("integer").format("int32");
                    break;
                case Long:
                    param.type("integer").format("int64");
                    break;
                case Float:
                    param.type("number").format("float");
                    break;
                case Double:
                    param.type("number").format("double");
                    break;
                case Boolean:
                    param.type("boolean");
                    break;
                case String:
                    param.type("string");
                    break;
                case Date:
                    param.type("string").format("date");
                    break;
                case Currency:
                    param.type("string").format("currency");
                    break;
                case UUID:
                    param.type("string").format("uuid");
                    break;
                default:
                    throw new IllegalArgumentException("Unknown or unsupported primitive type '" + primitiveType.getPrimitiveTypeName() + "'");
            }
        }
        else {
            throw new IllegalArgumentException("Unsupported parameter type '" + fieldType.getName() + "'. Please use POST method for this request.");
        }
    }

    /**
     * Chooses the swagger property for a primitive field or array element. Byte, Short, Integer
     * and Char all map to IntegerProperty, and Currency is a plain StringProperty. Any other type
     * throws.
     */
    private final Property getPrimitiveProperty(AdmPrimitive.Type primitiveType) {
        switch(primitiveType) {
            case Byte:
            case Short:
            case Integer:
            case Char:
                return new IntegerProperty();
            case Long:
                return new LongProperty();
            case Float:
                return new FloatProperty();
            case Double:
                return new DoubleProperty();
            case Boolean:
                return new BooleanProperty();
            case String:
                return new StringProperty();
            case Date:
                return new DateProperty();
            case Currency:
                return new StringProperty();
            case UUID:
                return new UUIDProperty();
            default:
                throw new IllegalArgumentException("Unknown or unsupported primitive type '" + primitiveType.getPrimitiveTypeName() + "'");
        }
    }
    
    /**
     * Builds a string property whose allowed values are the enumeration's constant names, in the
     * order constIterator returns them.
     */
    private final Property getEnumProperty(AdmEnumeration enumeration) {
        StringProperty prop = new StringProperty();
        Iterator<AdmEnumeration.ConstEntry> iterator = enumeration.constIterator();
        while (iterator.hasNext()) {
            AdmEnumeration.ConstEntry entry = iterator.next();
            prop._enum(entry.name);
        }
        return prop;
    }

    /**
     * Describes an entity inline as an object property whose fields come from getProperties, so
     * nested entities recurse to their own fields.
     */
    private final Property getEntityProperty(AdmEntity entityType) {
        return new ObjectProperty().properties(getProperties(entityType.fields().values()));
    }

    /**
     * Maps each field except 'header' to a swagger property, keeping field order. Primitives carry
     * the field documentation. Arrays are described by their element kind only. Enumerations
     * become string enums, and entities become inline objects described as '<qualified name>:
     * <doc>'. Collections are left out, and any other type throws with its Java type name.
     */
    private final Map<String,Property> getProperties(Collection<AdmField> fields) {
        Map<String,Property> properties = new LinkedHashMap<String,Property>();
        for(AdmField field : fields) {
            if(!field.getName().equals("header")) {
                AdmType fieldType = field.getType();
                if(fieldType instanceof AdmPrimitive) {
                    properties.put(field.getName(), getPrimitiveProperty(((AdmPrimitive)field.getType()).getType()).description(getDocNoLineBreaks(field.getDocumentation())));
                }
                else if (fieldType instanceof AdmArray) {
                    // Array items carry no description; an array whose element kind is none of
                    // primitive, entity or enumeration adds no property at all.
                    if (fieldType instanceof AdmPrimitiveArray) {
                        properties.put(field.getName(), new ArrayProperty().items(getPrimitiveProperty(((AdmPrimitiveArray)fieldType).getType())));
                    }
                    else if (fieldType instanceof AdmEntityArray) {
                        properties.put(field.getName(), new ArrayProperty().items(getEntityProperty(((AdmEntityArray)fieldType).getType())));
                    }
                    else if (fieldType instanceof AdmEnumerationArray) {
                        properties.put(field.getName(), new ArrayProperty().items(getEnumProperty(((AdmEnumerationArray)fieldType).getType())));
                    }
                }
                else if(fieldType instanceof AdmEnumeration) {
                    properties.put(field.getName(), getEnumProperty((AdmEnumeration)fieldType));
                }
                else if(fieldType instanceof AdmEntity) {
                    properties.put(field.getName(), getEntityProperty((AdmEntity)fieldType).description(field.getQualifiedName() + ": " + getDocNoLineBreaks(field.getDocumentation()))); 
                }
                else if (fieldType instanceof AdmCollection) {
                    // collections are not described
                }
                else {
                    throw new IllegalArgumentException("unknown field type '" + fieldType.getTemplatedJavaTypeName() + "' (class=" + fieldType.getClass().getName() + ")");
                } 
            }
        }
        return properties;
    }
    
    /**
     * Top-level schema for a POST body: an object model named after the entity, described as
     * '<full name>: <doc>', with properties from getProperties.
     */
    private final Model getSchema(AdmEntity entity) {
        ModelImpl model = new ModelImpl();
        model.description(entity.getFullName() + ": " + getDoc(entity.getDocumentation())).name(entity.getName()).type("object");
        model.setProperties(getProperties(entity.fields().values()));
        return model;
    }

    /**
     * Builds the swagger 2.0 document. The title is the service's brief text, the description its
     * full text, the base path '/<service name>', with one tag and both http and https schemes.
     * Each REST operation in this namespace gets a path with a 200 response schema taken from its
     * reply message. POST operations get a JSON body parameter and GET operations get query
     * parameters. A fixed GET /ping entry is added last, and everything is written as
     * pretty-printed JSON.
     */
    private final void generateSwaggerDoc(PrintWriter writer) throws IOException {
        Swagger swagger = new Swagger();
        swagger.setSwagger("2.0");
        swagger
            .info(new Info()
            .title(getBriefDoc(this.documentation))
            .version("1.0")
            .description(getFullDoc(this.documentation)))
            .host(null)
            .basePath("/" + this.getName())
            .tag(new Tag()
            .name(this.getName()))
            .scheme(Scheme.HTTP)
            .scheme(Scheme.HTTPS);
        
        if(this.operations.size() > 0) {
            for(EsmOperation operation : this.operations) {
                if(operation.getRESTPath() != null && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                    Path path = new Path();
                    // Each path object holds exactly one operation, attached below as either post
                    // or get depending on the REST method.
                    swagger.path("/" + operation.getRESTPath() , path);
                    AdmMessage inMessage = operation.getInMessage();
                    AdmMessage outMessage = operation.getOutMessage();
                    boolean hasReturnValue = outMessage != null;
                    Operation swagOperation = new Operation();
                    swagOperation.summary(getBriefDoc(operation.getDocumentation())).description(getFullDoc(operation.getDocumentation())).operationId(AdmGenerator.toFirstLetterLowercase(operation.getName())).tag(this.getName());
                    // The 200 response schema is the reply message described inline through
                    // getEntityProperty, with the reply's documentation as the response
                    // description.
                    swagOperation.response(200, new Response().schema(getEntityProperty(outMessage)).description(getDoc(outMessage.getDocumentation())));
                    switch(operation.getRESTMethod()) {
                        case POST:
                            swagOperation.consumes("application/json");
                            if(hasReturnValue) {
                                swagOperation.produces("application/json");
                            }
                            
                            BodyParameter param = new BodyParameter().name("request").description(getDoc(inMessage.getDocumentation()));
                            
                            param.schema(getSchema(inMessage));
                            
                            swagOperation.parameter(param);
                            path.post(swagOperation);
                            break;
                        case GET:
                            swagOperation.produces("application/json");
                            // Query parameters mirror the @QueryParam list in the generated GET
                            // endpoint: same field order, the header skipped and the same
                            // primitive-only restriction.
                            for(AdmField field : inMessage.fields().values()) {
                                if(!field.getName().equals("header")) {
                                    QueryParameter qparam = new QueryParameter().name(field.getName()).description(getDocNoLineBreaks(field.getDocumentation()));
                                    setSwaggerQueryParamType(qparam, field.getType());
                                    swagOperation.parameter(qparam);
                                }
                            }
                            path.get(swagOperation);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        
        // The ping entry is always present and documents the built-in ping endpoint answering with
        // PingResponse from eagleMessagesModel.
        Path path = new Path();
        swagger.path("/ping" , path);
        Operation swagOperation = new Operation();
        swagOperation.summary("send a ping request")
            .description("Sends a ping request to the service")
            .operationId("ping")
            .tag(this.getName()).produces("application/json");
        swagOperation.response(200, new Response().schema(getEntityProperty(eagleMessagesModel.getMessage("PingResponse")).description("returns PingResponse object as json string.<p>")));
        path.get(swagOperation);
        
        // Json.pretty() gives a pretty-printing writer, which serializes the whole Swagger object
        // into the PrintWriter.
        Json.pretty().writeValue(writer, swagger);
    }
    
    /**
     * Generates the swagger file
     * @throws Exception
     */
    private final void generateSwaggerDoc(File targetDir) throws Exception {
        // create/locate file
        File file = new File(targetDir, "swagger.json");
        // swagger.json is deleted and written again on every run; the result of delete is ignored
        // because opening the PrintWriter truncates the file anyway.
        if (file.exists()) {
            file.delete();
        }
        System.out.println("...'" + file.getAbsolutePath() + "'...");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter (file);
            try {
                generateSwaggerDoc(writer);
            }
            finally {
                writer.close();
            }
        }
        catch(IOException e) {
            throw new EEsmException("Failed to create HTML service test page '" + file.getPath() + "' [" + e.toString() + "]");
        }
    }

    /**
     * generate the html service test page
     */
    private final void generateHTMLTestPage(PrintWriter writer) {
        // Writes a self-contained HTML test page. A select lists ping followed by every REST
        // operation, and small JavaScript switches decide for each choice whether the body box is
        // shown, which path to call and which HTTP verb to use. send builds the URL from the
        // page's host, the service name and that path. GET appends the params box as the query
        // string, while POST sends the body box as JSON.
        writer.println("<!DOCTYPE HTML>");
        writer.println("<html lang=\"en\">");
        writer.println("    <head>");
        writer.println("        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
        writer.println("        <title>" + this.getName() + " Service Test Page</title>");
        writer.println("        <link rel=\"stylesheet\" href=\"http://maxcdn.bootstrapcdn.com/bootstrap/3.3.5/css/bootstrap.min.css\">");
        writer.println("        <meta content=\"text/html\" charset=\"utf-8\" http-equiv=\"Content-Type\">");
        writer.println("        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
        writer.println("    </head>");
        writer.println("");
        writer.println("    <body link=\"#e14900\" bgcolor=\"#f8f8f8\">");

        writer.println("        <script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.11.3/jquery.min.js\"></script>");
        writer.println("        <script src=\"http://maxcdn.bootstrapcdn.com/bootstrap/3.3.5/js/bootstrap.min.js\"></script>");

        writer.println("        <script src=\"scripts/jquery-3.1.0.min.js\" type=\"text/javascript\" charset=\"utf-8\"> </script>");
        writer.println("        <script src=\"scripts/jquery-ui.min.js\" type=\"text/javascript\" charset=\"utf-8\"> </script>");
        writer.println("");
        writer.println("        <script type=\"text/javascript\">");
        writer.println("            $(document).ready(function(){");
        writer.println("                enableDisable();");
        writer.println("                $('#submit').click(function(evt) {");
        writer.println("                    evt.preventDefault();");
        writer.println("                    send();");
        writer.println("                });");
        writer.println("                $('#clear').click(function(evt) {");
        writer.println("                    evt.preventDefault();");
        writer.println("                    clear();");
        writer.println("                });");
        writer.println("                $('#method').change(function(evt) {");
        writer.println("                    enableDisable();");
        writer.println("                });");
        writer.println("                $('#method').focusout(function(evt) {");
        writer.println("                    enableDisable();");
        writer.println("                });");
        writer.println("            });");
        writer.println("");
        writer.println("            function enableDisable() {");
        writer.println("                var method = $('#method').val();");
        writer.println("                switch (method) {");
        writer.println("                    case \"ping\":");
        // Ping and every GET operation share one fall-through group that shows the parameters box
        // and hides the request body.
        for(EsmOperation operation : this.operations) {
            if(operation.getRESTPath() != null && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                if (operation.getRESTMethod() == EsmOperation.RestMethod.GET) {
                    writer.println("                    case \"" + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "\":");
                }
            }
        }
        writer.println("                        $('#params').show();");
        writer.println("                        $('#reqdto').hide()");
        writer.println("                        break;");
        // POST operations form a second group that shows both boxes. hasCase keeps that group's
        // statements out when no POST operation exists, where they would otherwise follow the
        // previous break with no label.
        boolean hasCase = false;
        for(EsmOperation operation : this.operations) {
            if(operation.getRESTPath() != null && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                if (operation.getRESTMethod() == EsmOperation.RestMethod.POST) {
                    writer.println("                    case \"" + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "\":");
                    hasCase = true;
                }
            }
        }
        if (hasCase) {
            writer.println("                        $('#params').show();");
            writer.println("                        $('#reqdto').show()");
            writer.println("                        break;");                            
        }
        writer.println("                }");
        writer.println("            }");    
        writer.println("            function getUrl(method) {");
        writer.println("                switch (method) {");
        // getUrl maps a method to '/ping' or '/<REST path>', and send prefixes it with the service
        // name; any other value gives an empty string.
        writer.println("                    case \"ping\":");
        writer.println("                        return \"/ping\";");
        for(EsmOperation operation : this.operations) {
            if(operation.getRESTPath() != null && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                writer.println("                    case \"" + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "\":");
                writer.println("                        return \"/" + operation.getRESTPath() + "\";");
            }
        }
        writer.println("            }");
        writer.println("                return \"\";");
        writer.println("            }");
        
        writer.println("            function getMethodType(method) {");
        writer.println("                switch (method) {");
        writer.println("                    case \"ping\":");
        writer.println("                        return \"GET\";");
        for(EsmOperation operation : this.operations) {
            if(operation.getRESTPath() != null && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                writer.println("                    case \"" + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "\":");
                // The enum's text, GET or POST, is written as the verb string, and send's switch
                // matches exactly those two values.
                writer.println("                        return \"" + operation.getRESTMethod() + "\";");
            }
        }
        writer.println("                }");
        writer.println("                return \"\";");
        writer.println("            }");        
        
        writer.println("            function send() {");
        writer.println("                var method = $('#method').val();");
        // For method getQuote with REST path 'quote' on service 'quotes', the page requests '<page
        // host>/quotes/quote', with '?' and the params text added for GET.
        writer.println("                var url = \"http://\" + location.host + \"/\" + \"" + this.getName() + "\" + getUrl(method);");
        writer.println("                var methodType = getMethodType(method);");
        writer.println("                switch (methodType) {");
        writer.println("                    case \"GET\":");
        writer.println("                        url = url + \"?\" + $('#params').val();");
        writer.println("                        $('#url').val(\"GET \" + url);");
        writer.println("                        $('#reqdto').val(\"<empty>\");");
        writer.println("                        $.ajax({url: url,");
        writer.println("                            type: \"GET\",");
        writer.println("                            dataType: \"json\",");
        writer.println("                            cache: \"false\",");
        writer.println("                            contentType: \"text/plain\",");
        writer.println("                            success: function(data, status, jqXHR) {");
        writer.println("                                if (data == null) {");
        writer.println("                                    $('#respdto').val(\"<empty>\");");
        writer.println("                                }");
        writer.println("                                else {");
        writer.println("                                    $('#respdto').val(JSON.stringify(data));");
        writer.println("                                }");
        writer.println("                            },");
        writer.println("                            error: function(jqXHR, status, thrown) {");
        writer.println("                                $('#respdto').val(jqXHR.responseText);");
        writer.println("                            }});");
        writer.println("                        break;");
        writer.println("                    case \"POST\":");
        writer.println("                        $('#url').val(\"POST \" + url);");
        writer.println("                        $.ajax({url: url,");
        writer.println("                            type: \"POST\",");
        writer.println("                            dataType: \"json\",");
        writer.println("                            cache: \"false\",");
        writer.println("                            contentType: \"application/json\",");
        writer.println("                            data: $('#reqdto').val(),");
        writer.println("                            success: function(data, status, jqXHR) {");
        writer.println("                                if (data == null) {");
        writer.println("                                    $('#respdto').val(\"<empty>\");");
        writer.println("                                }");
        writer.println("                                else {");
        writer.println("                                    $('#respdto').val(JSON.stringify(data));");
        writer.println("                                }");
        writer.println("                            },");
        writer.println("                            error: function(jqXHR, status, thrown) {");
        writer.println("                                $('#respdto').val(jqXHR.responseText);");
        writer.println("                            }});");
        writer.println("                        break;");
        writer.println("                }");
        writer.println("            }");
        writer.println("            function clear() {");
        writer.println("                $('#url').val(\"\");");
        writer.println("                $('#reqdto').val(\"\");");
        writer.println("                $('#respdto').val(\"\");");
        writer.println("            }");
        writer.println("        </script>");      

        writer.println("");
        writer.println("        <div class=\"container\">");
        writer.println("            <div class=\"row\">");
        writer.println("                <div class=\"col-md-12\">");
        writer.println("                    <h2 align=\"right\"><img style=\"WIDTH: 247px; HEIGHT: 36px\" border=\"0\" hspace=\"2\" src=\"images/logo.gif\"></h2>");
        writer.println("                </div>");
        writer.println("            </div>");
        writer.println("            <div class=\"row\">");
        writer.println("                <div class=\"col-md-12\">");
        writer.println("                    <hr>");
        writer.println("                    <h1 align=\"left\" style=\"color: #b99701\">" + this.getName() + " Service Test Page</h1>");
        writer.println("                    <p style=\"FONT-SIZE: 14px;color: #444f51\" align=\"left\">");
        writer.println("                        This is the " + this.getName() + " service test page. To test a method, select the method you wish to test, supply the appropriate parameters ");
        writer.println("                        and click Send. Clicking the Clear button will reset the page in preparation for a new request.");
        writer.println("                    </p>");
        writer.println("                    <p style=\"FONT-SIZE: 14px;color: #444f51\" align=\"left\">");
        writer.println("                        <i><b>Note</b>: that the \"Request Body\" section will only be enabled when a POST method is selected.</i>");
        writer.println("                    </p>");
        writer.println("                    <hr>");
        writer.println("                    <h4 align=\"left\" style=\"color: #320555\">Method</h4>");
        writer.println("                    <p style=\"FONT-SIZE: 16px;color: #320555\">");
        writer.println("                        <select id=\"method\">");
        // Ping is the first option, so the page starts in the GET layout that enableDisable sets
        // on load.
        writer.println("                            <option value=\"ping\">ping</option>");
        for(EsmOperation operation : this.operations) {
            if(operation.getRESTPath() != null && operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
                writer.println("                            <option value=\"" + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "\">"
                    + AdmGenerator.toFirstLetterLowercase(operation.getName()) + "</option>");
            }
        }
        writer.println("                        </select>");
        writer.println("                    </p>");
        writer.println("                    <h5 align=\"left\" style=\"color: #320555\">URL Parameters</h5>");
        writer.println("                    <input type=\"text\" id=\"params\" size=\"120\" name=\"params\">");
        writer.println("                    <h5 align=\"left\" style=\"color: #320555\">Request Body (Json DTO)</h5>");
        writer.println("                    <textarea id=\"reqdto\" cols=\"120\" rows=\"12\"></textarea>");
        writer.println("                    <br>");
        writer.println("                    <button type=\"button\" id=\"submit\">Send</button>");
        writer.println("                    <button type=\"button\" id=\"clear\">Clear</button>");
        writer.println("                    <input style=\"border:none;background-color: transparent;FONT-SIZE: 14px;color: red\" type=\"text\" id=\"error\" size=\"100\" name=\"error\" readonly=\"true\">");
        writer.println("                    <br>");
        writer.println("                    <hr/>");
        writer.println("                    <h5 align=\"left\" style=\"color: #320555\">Request URL</h5>");
        writer.println("                    <input type=\"text\" id=\"url\" size=\"120\" name=\"url\" readonly=\"true\">");
        writer.println("                    <h5 align=\"left\" style=\"color: #320555\">Response Body (JSON DTO)</h5>");
        writer.println("                    <textarea id=\"respdto\" cols=\"120\" rows=\"12\"></textarea>");
        writer.println("                </div>");
        writer.println("            </div>");
        writer.println("            <div class=\"row\">");
        writer.println("                <div class=\"col-md-12\">");
        writer.println("                    <p style=\"FONT-SIZE: 12px\" align=\"center\">");
        writer.println("                    </br>");
        writer.println("                    Copyright (c) 2016 Example Corp");
        writer.println("                    </p>");
        writer.println("                </div>");
        writer.println("            </div>");
        writer.println("            <div class=\"modal\"><!-- Place at bottom of page --></div>");
        writer.println("        </div>");
        writer.println("    </body>");
        writer.println("</html>");
    }
    
    /**
     * Creates the directory tree when missing, ignoring the mkdirs result, and logs either the
     * creation or 'X [already exists]'. It returns the same directory so callers can chain.
     */
    private final File ensureTargetDir(File dir) throws Exception {
        if(!dir.exists()) {
            System.out.println("......'" + dir.getAbsolutePath() + "'...");
            dir.mkdirs();
        }
        else {
            System.out.println("......'" + dir.getAbsolutePath() + "'...X [already exists].");
        }
        return dir;
    }
    
    /**
     * Resolves '<resourcesdir>/<service name>/webapp/'; service 'quotes' under 'res' gives
     * res/quotes/webapp.
     */
    private final File ensureTargetWebappDir(File resourcesdir) throws Exception {
        final String WEBAPP_DIR = "webapp/";
        File webAppDir = new File(resourcesdir, this.getName() + File.separator + WEBAPP_DIR);
        return ensureTargetDir(webAppDir);
    }

    /**
     * Generates the testService.html service test page
     * @throws Exception
     */
    private final void generateHTMLTestPage(File targetDir) throws Exception {
        // create/locate file
        File file = new File(targetDir, "testService.html");
        // The test page is deleted and rewritten on every run, like swagger.json.
        if (file.exists()) {
            file.delete(); 
        }
        System.out.println("...'" + file.getAbsolutePath() + "'...");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(file);
            try {
                generateHTMLTestPage(writer);
            }
            finally {
                writer.close();
            }
        }
        catch(IOException e) {
            throw new EEsmException("Failed to create HTML service test page '" + file.getPath() + "' [" + e.toString() + "]");
        }
    }
    /**
     * Jar directory entries become directories through mkdirs. File entries are created and then
     * copied one byte at a time from the jar entry stream, and both streams are closed after the
     * loop.
     */
    private void copyContent(File outFile, JarFile jar, JarEntry jarEntry) throws IOException {
        if (!jarEntry.isDirectory()) {
            outFile.createNewFile();
            InputStream in = jar.getInputStream(jarEntry);
            OutputStream out = new FileOutputStream(outFile);
            int oneChar;
             while ((oneChar = in.read()) != -1) {
                out.write(oneChar);
             }    
             out.close();
             in.close();
        }
        else {
            outFile.mkdirs();
        }
    }

    /**
     * copy html service test page resources 
     * @throws Exception
     */
    private final void copyHTMLTestPageResources(File targetDir, File apiDocFile) throws Exception {
        // Locates 'webapp/' on the class loader's resource path. Inside a jar, every entry under
        // that prefix is copied to the same relative path under targetDir. The entry ending in
        // apidoc.html goes to apiDocFile, which is doc/<service name>.html. Outside a jar, the
        // directory is copied recursively and apidoc.html is then moved to apiDocFile.
        final String SOURCE_WEBAPP_DIR = "webapp/";
        System.out.println("...Copying html test page resource files...");
        URL url = this.getClass().getClassLoader().getResource(SOURCE_WEBAPP_DIR);
        System.out.println("Found webapp dir at: " + url);
        if (url != null) {
            if (url.getPath().contains(".jar!/" + SOURCE_WEBAPP_DIR)) {
                // Strips the leading 'file:' and the trailing '!/webapp/' (the prefix length plus
                // two) from the resource path; '/opt/lib/gen.jar!/webapp/' preceded by 'file:'
                // becomes '/opt/lib/gen.jar'.
                String path = url.getPath().substring(5, url.getPath().length() - (SOURCE_WEBAPP_DIR.length() + 2));
                JarFile jar = new JarFile(new File(path));
                Enumeration<JarEntry> entries = jar.entries();  
                while(entries.hasMoreElements()) {
                    JarEntry jarEntry = entries.nextElement();
                    if (jarEntry.getName().startsWith(SOURCE_WEBAPP_DIR)) {
                        // webapp/scripts/x.js maps to targetDir/scripts/x.js; only the apidoc
                        // entry is redirected to apiDocFile.
                        File outFile = jarEntry.getName().endsWith("apidoc.html") ? apiDocFile : new File(targetDir, jarEntry.getName().substring(SOURCE_WEBAPP_DIR.length()));
                        // The 'webapp/' entry itself maps to new File(targetDir, ""), which equals
                        // targetDir; it is skipped so the target directory is neither deleted nor
                        // recreated.
                        if(outFile.equals(targetDir)) {
                            continue;
                        }
                        else {
                            // Any existing file is deleted first so copyContent starts from a
                            // fresh file; the delete result is not checked.
                            outFile.delete();
                        }
                        System.out.println("......'" + outFile.getAbsolutePath() + "'...");
                        copyContent(outFile, jar, jarEntry);
                    }
                }
            }
            else {
                // A directory on disk, for example during development runs, is copied recursively
                // instead of walking jar entries.
                copyRecursive(new File(url.getFile()), targetDir);
                // The copied apidoc.html is moved onto apiDocFile, replacing any earlier copy; if
                // the resources contain no apidoc.html, the move throws and generation fails.
                java.nio.file.Files.move(new File(targetDir, "apidoc.html").toPath(), apiDocFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        else {
            // Without the webapp resources on the class path there is nothing to copy, so
            // generation stops with an EEsmException.
            throw new EEsmException("Failed to copy html test page resource files. resources/webapp not found in jar");
        }
    }

    /**
     * Copy a directory to target paths.
     * 
     * @param srcDir
     *            Root source directory.
     * @param targetDir
     *            Target to write the root source directory and its contents.
     */
    private final void copyRecursive(File srcDir, File targetDir) throws EEsmException {
        // listFiles returns null when srcDir is not a directory or cannot be read, which is
        // reported as EEsmException. Subdirectories are created one level at a time as the
        // recursion descends. Existing target files are deleted before copying, and a failed
        // delete aborts.
        File[] files = srcDir.listFiles();
        if (files == null) {
            throw new EEsmException("Not a directory: " + srcDir);
        }
        for (File f : files) {
            if (f.isDirectory()) {
                File nextTargetDir = new File(targetDir, f.getName());
                // Fails only when the target is not already a directory and mkdir cannot create
                // it, so an existing target directory is reused.
                if (!nextTargetDir.isDirectory() && !nextTargetDir.mkdir()) {
                    throw new EEsmException("Failed to copy html test page resource files. Unable to create output directory: " + nextTargetDir);
                }
                copyRecursive(new File(srcDir, f.getName()), nextTargetDir);
            } else {
                File destFile = new File(targetDir, f.getName());
                if (destFile.isFile() && !destFile.delete()) {
                    throw new EEsmException("Failed to delete old file: " + destFile);
                }
                try {
                    FileOutputStream out = new FileOutputStream(destFile);
                    try {
                        FileInputStream in = new FileInputStream(f);
                        try {
                            // Copies in 16 KB chunks until read returns -1. Both streams are
                            // closed in nested finally blocks, and any IOException is wrapped in
                            // EEsmException.
                            byte[] buf = new byte[16384];
                            while (true) {
                                int numRead = in.read(buf);
                                if (numRead < 0) {
                                    break;
                                }
                                out.write(buf, 0, numRead);
                            }
                        } finally {
                            in.close();
                        }
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    throw new EEsmException(e);
                }
            }
        }
    }

    private final void generateApp(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".service;");
        writer.println("");
        writer.println("@com.prilavia.server.app.annotations.AppVersion(1)");
        writer.println("public class App extends AbstractApp {");
        writer.println("    // --- App version");
        writer.println("    final public static int APP_MAJOR_VERSION = 1;");
        writer.println("    final public static int APP_MINOR_VERSION = 0;");
        writer.println("    // --- App version");

        // generate constructor
        writer.println("");
        writer.println("    /**");
        writer.println("     * Constructor ");
        writer.println("     */");
        writer.println("    public App() {");
        writer.println("        super(APP_MAJOR_VERSION, APP_MINOR_VERSION);");
        writer.println("    }");

        writer.println("}");
    }

    /**
     * Generates the main service class
     * @throws Exception
     */
    private final void generateApp(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service", "App");
        // Created only when absent, so version changes or other edits in the concrete App survive
        // regeneration.
        if(!file.exists()) {
            System.out.println("...'" + file.getAbsolutePath() + "'...");
            File dir = file.getParentFile();
            if(!dir.exists()) dir.mkdirs();
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(file);
                try {
                    generateApp(writer);
                }
                finally {
                    writer.close();
                }
            }
            catch(IOException e) {
                throw new EEsmException("Failed to create application main file '" + file.getPath() + "' [" + e.toString() + "]");
            }
        }
        else {
            System.out.println("...'" + file.getAbsolutePath() + "'...X [already exists].");
        }
    }

    /**
     * Writes the concrete Client. The shorter constructors chain to the five-argument one with
     * nulls for missing handlers or credentials, and createApp returns a new concrete App.
     */
    private final void generateClient(PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".service;");
        writer.println("");
        writer.println("import com.prilavia.service.messages.*;");
        writer.println("");
        writer.println("final public class Client extends AbstractClient {");

        // generate constructor
        writer.println("    // ---- Constructors");
        writer.println("    public Client() {");
        writer.println("        this(null);");
        writer.println("    }");
        writer.println("    public Client(final String name) {");
        writer.println("        this(name, null, null);");
        writer.println("    }");
        writer.println("    public Client(final String name, final Credentials credentials) {");
        writer.println("        this(name, null, credentials);");
        writer.println("    }");
        writer.println("    public Client(final String name, final Object handlers) {");
        writer.println("        this(name, handlers, null);");
        writer.println("    }");
        writer.println("    public Client(final String name, final Object handlers, final Credentials credentials) {");
        writer.println("        super(name, App.APP_MAJOR_VERSION, App.APP_MINOR_VERSION, handlers, credentials);");
        writer.println("    }");
        writer.println("    // ---- Constructors");

        // generate abstract method implementations
        writer.println("");
        writer.println("    // ---- Overriden implementation of {@link AbstractClient#createApp}");
        writer.println("    @Override");
        writer.println("    final protected " + this.getNamespace() + ".service.AbstractApp createApp() {");
        writer.println("        return new App();");
        writer.println("    }");
        
        writer.println("}");
    }

    /**
     * Generates the service client class
     * @throws Exception
     */
    private final void generateClient(File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service", "Client");
        // The concrete Client is created only when missing, like the other modifiable files.
        if(!file.exists()) {
            System.out.println("...'" + file.getAbsolutePath() + "'...");
            File dir = file.getParentFile();
            if(!dir.exists()) dir.mkdirs();
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(file);
                try {
                    generateClient(writer);
                }
                finally {
                    writer.close();
                }
            }
            catch(IOException e) {
                throw new EEsmException("Failed to create application client file '" + file.getPath() + "' [" + e.toString() + "]");
            }
        }
        else {
            System.out.println("...'" + file.getAbsolutePath() + "'...X [already exists].");
        }
    }

    /**
     * Generates a first message handler
     * @throws Exception on error generating file
     */
    private final void generateFirstMessageHandler(final File outdir, final boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service.domain.handlers", "FirstMessageRequestHandler");
        // Written only when absent. The handler is local: it fills the AgentStartedEvent with
        // name, partition, process id and start time from the injected IdentityInformationProvider
        // and returns null. The domain module binds it to FirstRequest/AgentStartedEvent.
        if(!file.exists()) {
            System.out.println("...'" + file.getAbsolutePath() + "'...");
            File dir = file.getParentFile();
            if(!dir.exists()) dir.mkdirs();
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(file);
                try {
                    writer.println("package " + this.getNamespace() + ".service.domain.handlers;");
                    writer.println("");
                    writer.println("import java.util.Date;");
                    writer.println("");
                    writer.println("import com.google.inject.*;");
                    writer.println("");
                    writer.println("import com.prilavia.sma.MessageView;");
                    writer.println("import com.prilavia.service.MessageHandler;");
                    writer.println("import com.prilavia.service.IdentityInformationProvider;");
                    writer.println("import com.prilavia.service.messages.FirstRequest;");
                    writer.println("import com.prilavia.service.messages.AgentInfo;");
                    writer.println("import com.prilavia.service.messages.AgentStartedEvent;");
                    writer.println("import com.prilavia.util.UtlProc;");
                    writer.println("");
                    writer.println("final public class FirstMessageRequestHandler implements MessageHandler<FirstRequest, AgentStartedEvent, " + this.stateRoot.getFullName() + "> {");
                    writer.println("    @Inject private IdentityInformationProvider identityInfoProvider;");
                    writer.println("");
                    writer.println("    /**");
                    writer.println("     * Implementation of {@link MessageHandler#getType}");
                    writer.println("     */");
                    writer.println("    final public Type getType() {");
                    writer.println("        return Type.Local;");
                    writer.println("    }");
                    writer.println("");
                    writer.println("    /**");
                    writer.println("     * Implementation of {@link MessageHandler#handle}");
                    writer.println("     */");
                    writer.println("    final public MessageView handle(final String origin,");
                    writer.println("                                    final FirstRequest request, ");
                    writer.println("                                    final AgentStartedEvent event, ");
                    writer.println("                                    final " + this.stateRoot.getFullName() + " repository) throws Exception {");
                    writer.println("        // dispatch the agent started event");
                    writer.println("        final AgentInfo agentInfo = AgentInfo.create();");
                    writer.println("        agentInfo.setApplicationName(identityInfoProvider.getName());");
                    writer.println("        agentInfo.setApplicationPartition(identityInfoProvider.getPartition());");
                    writer.println("        agentInfo.setPid(UtlProc.getPid());");
                    writer.println("        agentInfo.setStartTime(new Date());");
                    writer.println("        event.setAgentInfo(agentInfo);");
                    writer.println("        return null;");
                    writer.println("    }");
                    writer.println("}");
                }
                finally {
                    writer.close();
                }
            }
            catch(IOException e) {
                throw new EEsmException("Failed to create application handler file '" + file.getPath() + "' [" + e.toString() + "]");
            }
        }
        else {
            System.out.println("...'" + file.getAbsolutePath() + "'...X [already exists].");
        }
    }

    /**
     * Generates a ping handler
     * @throws Exception on error generating file
     */
    private final void generatePingHandler(final File outdir, final boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service.domain.handlers", "PingRequestHandler");
        // Written only when absent. The ping handler builds the same agent information and puts
        // its toString text into the PingResponse status, returning null.
        if(!file.exists()) {
            System.out.println("...'" + file.getAbsolutePath() + "'...");
            File dir = file.getParentFile();
            if(!dir.exists()) dir.mkdirs();
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(file);
                try {
                    writer.println("package " + this.getNamespace() + ".service.domain.handlers;");
                    writer.println("");
                    writer.println("import java.util.Date;");
                    writer.println("");
                    writer.println("import com.google.inject.*;");
                    writer.println("");
                    writer.println("import com.prilavia.util.UtlProc;");
                    writer.println("import com.prilavia.sma.MessageView;");
                    writer.println("import com.prilavia.service.MessageHandler;");
                    writer.println("import com.prilavia.service.IdentityInformationProvider;");
                    writer.println("import com.prilavia.service.messages.PingRequest;");
                    writer.println("import com.prilavia.service.messages.PingResponse;");
                    writer.println("import com.prilavia.service.messages.AgentInfo;");
                    writer.println("");
                    writer.println("final public class PingRequestHandler implements MessageHandler<PingRequest, PingResponse, " + this.stateRoot.getFullName() + "> {");
                    writer.println("    @Inject private IdentityInformationProvider identityInfoProvider;");
                    writer.println("");
                    writer.println("    /**");
                    writer.println("     * Implementation of {@link MessageHandler#getType}");
                    writer.println("     */");
                    writer.println("    final public Type getType() {");
                    writer.println("        return Type.Local;");
                    writer.println("    }");
                    writer.println("");
                    writer.println("    /**");
                    writer.println("     * Implementation of {@link MessageHandler#handle}");
                    writer.println("     */");
                    writer.println("    final public MessageView handle(final String origin,");
                    writer.println("                                    final PingRequest request, ");
                    writer.println("                                    final PingResponse response, ");
                    writer.println("                                    final " + this.stateRoot.getFullName() + " repository) throws Exception {");
                    writer.println("        // dispatch the agent started event");
                    writer.println("        final AgentInfo agentInfo = AgentInfo.create();");
                    writer.println("        agentInfo.setApplicationName(identityInfoProvider.getName());");
                    writer.println("        agentInfo.setApplicationPartition(identityInfoProvider.getPartition());");
                    writer.println("        agentInfo.setPid(UtlProc.getPid());");
                    writer.println("        agentInfo.setStartTime(new Date());");
                    writer.println("        response.setStatus(agentInfo.toString());");
                    writer.println("        return null;");
                    writer.println("    }");
                    writer.println("}");
                }
                finally {
                    writer.close();
                }
            }
            catch(IOException e) {
                throw new EEsmException("Failed to create ping handler file '" + file.getPath() + "' [" + e.toString() + "]");
            }
        }
        else {
            System.out.println("...'" + file.getAbsolutePath() + "'...X [already exists].");
        }
    }

    /**
     * Writes a handler skeleton implementing MessageHandler for request, reply and state root. It
     * imports the three types by full name and uses their simple Java names. Each event message
     * gets an injected sender named by messageSenderVarName. getType returns Type.Local for
     * EsmOperation.Type.local and Type.Remote for any other type, and handle returns null.
     */
    private final void generateHandler(String handlerName, EsmOperation.Type type, AdmMessage inMessage, AdmMessage outMessage, Set<AdmMessage> eventMessages, PrintWriter writer) {
        writer.println("package " + this.getNamespace() + ".service.domain.handlers;");
        writer.println("");
        writer.println("import com.google.inject.*;");
        writer.println("");
        writer.println("import com.prilavia.sma.MessageView;");
        writer.println("import com.prilavia.service.MessageHandler;");
        writer.println("import com.prilavia.service.MessageSender;");
        writer.println("");
        writer.println("import " + inMessage.getFullName() + ";");
        writer.println("import " + outMessage.getFullName() + ";");
        writer.println("import " + this.stateRoot.getFullName() + ";");
        writer.println("");
        writer.println("final public class " + handlerName + " implements MessageHandler<" + inMessage.getJavaTypeName() + ", " + outMessage.getJavaTypeName() + ", " + this.stateRoot.getJavaTypeName() + "> {");
        if(eventMessages != null && eventMessages.size() > 0) {
            for(AdmMessage message : eventMessages) {
                writer.println("    @Inject private MessageSender<" + message.getFullName() + "> " + messageSenderVarName(message) + ";");
            }
            writer.println("");
        }        
        writer.println("    /**");
        writer.println("     * Implementation of {@link MessageHandler#getType}");
        writer.println("     */");
        writer.println("    final public Type getType() {");
        writer.println("        return " + (type == EsmOperation.Type.local ? "Type.Local" : "Type.Remote")  + ";");
        writer.println("    }");
        writer.println("");        
        writer.println("    /**");
        writer.println("     * Implementation of {@link MessageHandler#handle}");
        writer.println("     */");
        writer.println("    final public MessageView handle(final String origin,");
        writer.println("                                    final " + inMessage.getJavaTypeName() + " request, ");
        writer.println("                                    final " + outMessage.getJavaTypeName() + " response, ");
        writer.println("                                    final " + this.stateRoot.getJavaTypeName() + " repository) throws Exception {");
        writer.println("        return null;");
        writer.println("    }");
        writer.println("}");
    }

    /**
     * Generates a message handler class
     * @throws Exception
     */
    private final void generateHandler(String handlerName, EsmOperation.Type type, AdmMessage inMessage, AdmMessage outMessage, Set<AdmMessage> eventMessages, File outdir, boolean absolute) throws Exception {
        // create/locate file
        File file = this.resolveAbsoluteClassFile(outdir, absolute ? null : this.getNamespace() + ".service.domain.handlers", handlerName);
        // Handler skeletons are written only when missing, so implemented handlers are never
        // overwritten.
        if(!file.exists()) {
            System.out.println("...'" + file.getAbsolutePath() + "'...");
            File dir = file.getParentFile();
            if(!dir.exists()) dir.mkdirs();
            PrintWriter writer = null;
            try {
                writer = new PrintWriter(file);
                try {
                    generateHandler(handlerName, type, inMessage, outMessage, eventMessages, writer);
                }
                finally {
                    writer.close();
                }
            }
            catch(IOException e) {
                throw new EEsmException("Failed to create application handler file '" + file.getPath() + "' [" + e.toString() + "]");
            }
        }
        else {
            System.out.println("...'" + file.getAbsolutePath() + "'...X [already exists].");
        }
    }

    /**
     * Generates the default handler class files for handling operations defined for this service
     * @param outdir The output directory
     * @param absolute If true, places the files directly in the output directory instead of namespace subdirectories
     * @throws Exception on error while generating the handler class files
     */
    private final void generateHandlers(File outdir, boolean absolute) throws Exception {
        // generate first message handler
        generateFirstMessageHandler(outdir, absolute);
        // generate ping handler
        generatePingHandler(outdir, absolute);
        // generate operation handlers
        for(EsmOperation operation : this.operations) {
            // The file name comes from operation.getHandlerName(), so operations with foreign
            // requests get the namespace-prefixed class from addOperation, which matches their
            // binding in the domain module.
            generateHandler(operation.getHandlerName(), operation.getType(), operation.getInMessage(), operation.getOutMessage(), operation.getEventMessages(), outdir, absolute);
        }
        // streaming peer message handlers
        for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
            for(EsmStreamingPeer.Message message : streamingPeer.getMessages()) {
                // Streaming-peer messages get local handlers with NullMessage as reply and no
                // event senders, the same types used in their app field and binding.
                generateHandler(message.getHandlerName(), EsmOperation.Type.local, message.getMessage(), getNullMessage(), null, outdir, absolute);
            }
        }
    }

    /**
     * Generates the classes for this system model
     * @param unmodresourcesdir output dir for unmodifiable resource files
     * @param resourcesdir resources directory (must not be null)
     * @param unmodoutdir output dir for unmodifiable class files
     * @param modoutdir output dir for modifiable class files
     * @param absolute If true, places the class files directly in the output directories instead of namespace subdirectories
     * @throws Exception on error while generating the classes
     */
    public final void generateClasses(File unmodresourcesdir, File resourcesdir, File unmodoutdir, File modoutdir, boolean absolute) throws Exception {
        // preconditions
        if(unmodoutdir == null) throw new IllegalArgumentException("output directory for unmodifiable generated files cannot be null");
        // All four directories are checked before any file is written, so a bad argument leaves
        // nothing partly generated.
        if(modoutdir == null) throw new IllegalArgumentException("output directory for modifiable generated files cannot be null");
        if(unmodresourcesdir == null) throw new IllegalArgumentException("unmodifiable resources directory cannot be null");
        if(resourcesdir == null) throw new IllegalArgumentException("resources directory for unmodifiable generated resource files cannot be null");
    
        // generate unmodifiable class files
        System.out.println("Generating unmodifiable class files to '" +  unmodoutdir.getAbsolutePath() + "' (absolute=" + absolute + ")...");
        // These five files are overwritten on every run, so changes made to them are lost; each
        // depends only on this model, not on the other generated files.
        this.generateAbstractApp(unmodoutdir, absolute);
        this.generateAbstractClient(unmodoutdir, absolute);
        this.generateDomainGuiceModule(unmodoutdir, absolute);
        this.generateWebApp(unmodoutdir, absolute);
        this.generateAbstractWebAppResource(unmodoutdir, absolute);

        // generate the modifiable class files if the ones specified do not exist
        System.out.println("");
        System.out.println("Generating modifiable class files to '" + modoutdir.getAbsolutePath() + "' (absolute=" + absolute + ")...");
        if(!modoutdir.exists()) modoutdir.mkdirs();
        // The concrete App, Client, handlers and WebApp resource are created only when missing, so
        // their edits are kept across runs.
        this.generateApp(modoutdir, absolute);
        this.generateClient(modoutdir, absolute);
        this.generateHandlers(modoutdir, absolute);
        this.generateWebAppResource(modoutdir, absolute);
        
        // generate the webservice resource files under the unmodifiable resources directory
        File targetWebappDir = ensureTargetWebappDir(unmodresourcesdir);
        System.out.println("Generating unmodifiable webservice resources files to '" + targetWebappDir.getAbsolutePath() + "'...");
        File apiDocDir = ensureTargetDir(new File(targetWebappDir, "doc")); 
        generateSwaggerDoc(apiDocDir);
        copyHTMLTestPageResources(targetWebappDir, new File(apiDocDir, this.getName() + ".html"));
        System.out.println("");
    }

    /**
     * Returns the model service name
     * @return The model service name
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Returns the model name space
     * @return The model namespace
     */
    public final String getNamespace() {
        return this.namespace;
    }
    
    /**
     * The documentation may stay null; generateSwaggerDoc then uses empty strings for the title
     * and description.
     */
    public void setDocumentation(EsmDocumentation doc) {
        this.documentation = doc;
    }
    
    public EsmDocumentation getDocumentation() {
        return this.documentation;
    }
    
    /**
     * Returns the message model
     * @return The message model
     */
    public final AdmModel getMessagesModel() {
        return this.messagesModel;
    }

    /**
     * Returns the state model
     * @return The state model
     */
    public final AdmModel getStateModel() {
        return this.stateModel;
    }
    
    /**
     * Returns the state repository root entity
     * @return The state repository root entity
     */
    public final AdmEntity getStateRoot() {
        return this.stateRoot;
    }
    
    /**
     * Returns the name portion of the fully qualified name i.e. the part after the last . or the entire text if there is none
     * @param fullname The fully qualified name
     * @return The name portion of the fully qualified name 
     */
    public final String nameFromFullName(String fullname) {
        // Takes the text after the last dot; 'a.b.Quote' gives 'Quote', 'Quote' stays 'Quote', and
        // 'a.b.' gives an empty string.
        int index = fullname.lastIndexOf(".");
        return (index == -1) ? fullname : fullname.substring(index + 1, fullname.length());
    }
    
    /**
     * Returns the namespace portion of the specified fully qualified name
     * @param fullname The fully qualified name
     * @return The namespace portion of the specified fully qualified name or null if there is no namespace portion
     */
    public final String namespaceFromFullName(String fullname) {
        // Takes the text before the last dot; 'a.b.Quote' gives 'a.b', 'Quote' gives null and
        // '.Quote' gives an empty string.
        int index = fullname.lastIndexOf(".");
        return (index == -1) ? null : fullname.substring(0, index);
    }

    /**
     * Adds a module to the set of modules in this model
     * @param module The module to add
     * @throws Exception if the module is null
     */
    public final void addModule(EsmModule module) throws Exception {
        // preconditions
        if(module == null) throw new IllegalArgumentException("service module cannot be null");

        // log debug information
        if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': Adding module '" + module.getClassName() + "'", Tracer.Level.DEBUG);

        // add
        modules.add(module);
    }

    /**
     * Adds a peer model to the set of peers in this model
     * @param model The peer model to add
     * @throws Exception if the peer model is null
     */
    public final void addPeer(EsmModel model) throws Exception {
        // preconditions
        if(model == null) throw new IllegalArgumentException("peer model cannot be null");
         
        // log debug information
        if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': Adding peer '" + model.getNamespace() + "'", Tracer.Level.DEBUG);

        // add
        peers.add(model);
    }

    /**
     * Adds a streaming peer to the set of streaming peers in this model
     * @param peer The streaming peer to add
     * @throws Exception if the streaming peer is null
     */
    public final void addStreamingPeer(EsmStreamingPeer peer) throws Exception {
        // preconditions
        if(peer == null) throw new IllegalArgumentException("streaming peer model cannot be null");
         
        // log debug information
        if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': Adding streaming peer model '" + peer.getMessagesModel().getNamespace() + "'", Tracer.Level.DEBUG);

        // add
        streamingPeers.add(peer);
    }

    /**
     * Adds an operation to the set of defined operations in this model
     * @param operation The operation
     * @throws Exception if the operation is null
     */
    public final void addOperation(EsmOperation operation) throws Exception {
        // preconditions
        if(operation == null) throw new IllegalArgumentException("operation cannot be null");
        
        // log debug information
        if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': Adding operation '" + operation + "'", Tracer.Level.DEBUG);

        // prefix handlers of foreign messages with the message namespace
        if(!operation.getInMessage().getNamespace().equals(this.messagesModel.getNamespace())) {
            // A request from a foreign namespace gets that namespace, with dots as underscores,
            // put in front of the handler name. For x.y with PriceHandler this gives
            // x_y_PriceHandler, so same-named handlers for different models map to distinct
            // classes. The passed operation is changed in place, and the domain module and
            // generateHandlers later read this name.
            operation.setHandlerName(operation.getInMessage().getNamespace().replace('.', '_') + "_" + operation.getHandlerName());
        }
        
        // add
        operations.add(operation);
    }

    /**
     * Resolves the model messages with the specified name. 
     * 
     * @param name The message name
     * @return The matching messages from this model and its peers (empty if none are found)
     */
    public final List<AdmMessage> resolveMessage(String name) {
        // preconditions
        if(name == null) throw new IllegalArgumentException("name cannot be null");

        // log debug information
        if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': Resolving message '" + name + "'...", Tracer.Level.DEBUG);

        // Gathers every match rather than the first one: this model's messages come first, then
        // each request/response peer in insertion order. Streaming peers are not searched, and an
        // empty list means no match.
        List<AdmMessage> resolvedMessages = new ArrayList<AdmMessage>();
        // get the namespace and message name
        String namespace = namespaceFromFullName(name);
        // The namespace must be taken from the full name before name is overwritten with the
        // simple name; reversing these two lines would always give a null namespace.
        name = nameFromFullName(name);
        if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': ...namespace=" + namespace + ", name=" + name, Tracer.Level.DEBUG);

        // resolve in the service message model
        AdmMessage message = this.messagesModel.getMessage(name);
        // A bare name matches in any namespace, while a qualified name such as 'a.b.Quote' matches
        // only a message whose namespace is exactly 'a.b'.
        if(message != null && (namespace == null || namespace.equals(message.getNamespace()))) {
            if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': ...found in generating service's message model", Tracer.Level.DEBUG);
            resolvedMessages.add(message);
        }

        // resolve in the peers
        for(EsmModel model : peers) {
            // Each peer model is searched with the same simple name and namespace filter, so one
            // qualified name can match at most one message per model.
            message = model.getMessagesModel().getMessage(name);
            if(message != null && (namespace == null || namespace.equals(message.getNamespace()))) {
                if(tracer.debug) tracer.log("ESM Model '" + this.namespace + "': ...found in peer service '" + model.getNamespace() + "' message model", Tracer.Level.DEBUG);
                resolvedMessages.add(message);
            }
        }

        // done
        return resolvedMessages;
    }

    /**
     * Dumps this model to stdout
     */
    public final void dump() {
        // Prints a nested text summary of the model to standard output: data models, state root,
        // modules, peers, streaming peers with their channels and messages, and operations.
        System.out.println(this.getNamespace() + " {");
        System.out.println("   Messages {");
        System.out.println("   ...model [type=" + this.messagesModel.getNamespace() + "]");
        System.out.println("   }");
        System.out.println("");
        System.out.println("   State {");
        System.out.println("   ...model [type=" + this.stateModel.getNamespace() + "]");
        System.out.println("   ...root  [type=" + this.stateRoot.getFullName() + "]");
        System.out.println("   }");
        System.out.println("");
        System.out.println("   Modules {");
        Iterator<EsmModule> moduleIterator = this.modules.iterator();
        while(moduleIterator.hasNext()) {
            EsmModule module = moduleIterator.next();
            System.out.println("   ..." + module.getClassName());
        }
        System.out.println("   }");
        System.out.println("");
        System.out.println("   Peers {");
        Iterator<EsmModel> peerIterator = this.peers.iterator();
        while(peerIterator.hasNext()) {
            EsmModel model = peerIterator.next();      
            System.out.println("   ..." + model.getNamespace());
        }
        System.out.println("   }");
        System.out.println("");
        System.out.println("   Streaming Peers {");
        for(EsmStreamingPeer streamingPeer : this.streamingPeers) {
            System.out.println("   ..." + streamingPeer.getMessagesModel().getNamespace());
            System.out.println("   ...Channels {");
            for(EsmStreamingPeer.Channel channel : streamingPeer.getChannels().values()) {
                System.out.println("   ...channel [name=" + channel.getName() + ", key=" + channel.getKey() + ", filter=" + channel.getFilter() + "]");
            }
            System.out.println("   ...}");
            System.out.println("   ...Messages {");
            for(EsmStreamingPeer.Message message : streamingPeer.getMessages()) {
                EsmStreamingPeer.Channel channel = message.getChannel();
                // Each streaming message is printed with the name, key and filter of the channel
                // it arrives on.
                System.out.println("   ...message [name=" + message.getName() + ", channel=" + channel.getName() + ", key=" + channel.getKey() + ", filter=" + channel.getFilter() + "]");
            }
            System.out.println("   ...}");
        }
        System.out.println("   }");
        System.out.println("");
        System.out.println("   Operations {");
        Iterator<EsmOperation> operationIterator = this.operations.iterator();
        while(operationIterator.hasNext()) {
            EsmOperation operation = operationIterator.next();
            System.out.println("   ..." + operation.getName() + " {");
            System.out.println("   ......type=" + operation.getType());
            System.out.println("   ......inMessage  [type=" + operation.getInMessage().getFullName() + "]");
            System.out.println("   ......outMessage [type=" + operation.getOutMessage().getFullName() + "]");
            System.out.println("   ......eventMessages {");
            // An operation with no event messages prints an empty eventMessages block instead of
            // failing on the null set.
            if(operation.getEventMessages() != null) {
                for(AdmMessage eventMessage : operation.getEventMessages()) {
                    System.out.println("   .........type=" + eventMessage.getFullName());
                }
            }
            System.out.println("   ......}");
            System.out.println("   ......handler=" + operation.getHandlerName());
            System.out.println("   ...}");
        }
        System.out.println("   }");
        System.out.println("");
        System.out.println("}");
        System.out.println("");
    }
}
