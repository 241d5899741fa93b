/*
 * Parses an ESM model file and generates classes from it, either from the command line or from
 * code. A caller builds an instance, sets named arguments with setArgument into a parameter set
 * adopted from CODEGEN_PARAMS, then calls generate; main and the deprecated static generate both
 * follow this order. generate reads the stored values, ties one error aggregator to the model
 * file's URL, fires START, parses the model, fires MODEL_PARSED, dumps the model and generates
 * classes, then fires END. Listeners supplied through CODEGEN_EVENT_LISTENERS receive each event
 * and may add errors to the shared aggregator. Errors found after MODEL_PARSED or END abort
 * generate with an exception.
 */
package com.prilavia.tools;

import com.prilavia.adm.EAdmException;
import com.prilavia.build.codegen.CgBuildParameters;
import com.prilavia.build.codegen.CgResourceChangeTracker;
import com.prilavia.build.codegen.CgSourceCodeErrorAggregator;
import com.prilavia.esm.EEsmException;
import com.prilavia.esm.EsmModel;
import com.prilavia.esm.EsmXMLParser;

import jargs.gnu.CmdLineParser;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Command line tool for generating code from ESM model files.
 */
public final class EsmCodeGenerator  {
    /**
     * Listener for code generation events
     */
    public static interface CodegenListener {
        /**
         * Called once per listener for each fired event, in array order, with a new event object
         * each time; an exception thrown here propagates out of generate and stops the remaining
         * listeners and steps.
         */
        void codeGenerateEvent(CodeGenerateEvent event);
    }

    /**
     * generate fires START before parsing, MODEL_PARSED after parsing and before any class is
     * generated, and END after generateClasses returns.
     */
    public static enum CodeGenerateEventType {
        START, MODEL_PARSED, END, SKIP
    }

    /**
     * Code generation event sent to registered listeners.
     */
    public class CodeGenerateEvent {
        /**
         * Set for every event; model and errorAggregator below stay null unless the type is
         * MODEL_PARSED or END.
         */
        private CodeGenerateEventType eventType;
        private EsmModel model;
        private CgSourceCodeErrorAggregator errorAggregator;

        /**
         * @param eventType the event type.
         * @param model the model
         * @param errorAggregator the error aggregator
         */
        private CodeGenerateEvent(
                    CodeGenerateEventType eventType,
                    EsmModel model,
                    CgSourceCodeErrorAggregator errorAggregator) {
            this.eventType = eventType;
            // Only MODEL_PARSED and END store the model and aggregator, and both must be non-null
            // or the constructor throws IllegalArgumentException; for any other type the arguments
            // are ignored, so getModel returns null even if a model was passed.
            if (eventType == CodeGenerateEventType.MODEL_PARSED
                || eventType == CodeGenerateEventType.END) {
                if (model != null) {
                    this.model = model;
                } else{
                    throw new IllegalArgumentException("'model' cannot be null for event MODEL_PARSED");
                }

                if (errorAggregator != null) {
                    this.errorAggregator = errorAggregator;
                } else{
                    throw new IllegalArgumentException("'errorAggregator' cannot be null for" +
                            " event MODEL_PARSED");
                }
            }
        }

        /**
         * @return the event type.
         */
        public final CodeGenerateEventType getEventType() {
            return eventType;
        }

        /**
         * @return the model. This will be null for all events except END or MODEL_PARSED.
         */
        public final EsmModel getModel(){
            return model;
        }

        /**
         * Returns the CgSourceCodeErrorAggregator for the file being processed.
         * 
         * @return the error aggregator for error handling. This can be null for events other than
         * MODEL_PARSED or END.
         */
        public final CgSourceCodeErrorAggregator getErrorAggregator() {
            return errorAggregator;
        }
    }

    /**
     * Enum declares all the parameters for codegen build
     */
    public static enum GenerateParameter {
        /**
         * Each constant's toString() is the parameter key used in CODEGEN_PARAMS, in the include
         * and exclude name sets and in setArgument calls, so renaming a constant renames the
         * parameter.
         */
        MODEL_FILE,
        MODELS_DIR,
        UNMODIFIABLE_RESOURCES_DIR,
        MODIFABLE_RESOURCES_DIR,
        UNMODIFIABLE_OUT_DIR,
        MODIFIABLE_OUT_DIR,
        ABSOLUTE,
        NAMESPACE,
        INCREMENTAL_BUILD,
        /**
         * Holds a CodegenListener array; main never sets it, so only callers using setArgument can
         * register listeners.
         */
        CODEGEN_EVENT_LISTENERS;
    }
    
    /** The input parameters to include in parse information */
    private static final Set<String> INPUT_PARAMS_PARSE_INFO_INCLUDE = new TreeSet<String>(Arrays.asList(new String[] {
        GenerateParameter.MODEL_FILE.toString(),
        GenerateParameter.MODELS_DIR.toString(),
        GenerateParameter.UNMODIFIABLE_RESOURCES_DIR.toString(),
        GenerateParameter.MODIFABLE_RESOURCES_DIR.toString(),
        GenerateParameter.UNMODIFIABLE_OUT_DIR.toString(),
        GenerateParameter.MODIFIABLE_OUT_DIR.toString(),
        GenerateParameter.NAMESPACE.toString(),
        GenerateParameter.ABSOLUTE.toString(),
        GenerateParameter.NAMESPACE.toString(),
        GenerateParameter.INCREMENTAL_BUILD.toString(),
    }));
    
    /** The input parameters to exclude from parse information */
    private Set<String> INPUT_PARAMS_PARSE_INFO_EXCLUDE = new TreeSet<String>(Arrays.asList(new String[] {
        GenerateParameter.CODEGEN_EVENT_LISTENERS.toString(),
    }));
    
    /* input param descriptors for codegen */
    public static final CgBuildParameters CODEGEN_PARAMS = CgBuildParameters.newInstance()
        .newParameter(GenerateParameter.MODEL_FILE.toString(), "The input file.", new Class[] {File.class, String.class}, true, null)
            .setStringToFileConverter().getParent()
        .newParameter(GenerateParameter.MODELS_DIR.toString(), "Models directory for the project.", new Class[] {File.class, String.class}, false, null)
            .setStringToFileConverter().getParent()
        .newParameter(GenerateParameter.UNMODIFIABLE_RESOURCES_DIR.toString(), "Base resources directory for generated resources unmodifiable by the user.", new Class[] {File.class, String.class}, true, null)
            .setStringToFileConverter().getParent()
        .newParameter(GenerateParameter.MODIFABLE_RESOURCES_DIR.toString(), "Base resources directory for generated resources modifiable by the user.", new Class[] {File.class, String.class}, true, null)
            .setStringToFileConverter().getParent()
        .newParameter(GenerateParameter.UNMODIFIABLE_OUT_DIR.toString(), "Base out directory for the generated files unmodifiable by the user.", new Class[] {File.class, String.class}, true, null)
            .setStringToFileConverter().getParent()
        .newParameter(GenerateParameter.MODIFIABLE_OUT_DIR.toString(), "Base out directory for the generated files modifiable by the user.", new Class[] {File.class, String.class}, true, null)
            .setStringToFileConverter().getParent()
        .newParameter(GenerateParameter.ABSOLUTE.toString(), "Generate all files in output directory (instead of a namespace based directory structure relative to output directory).", new Class[] {Boolean.class, String.class}, true, null)
            .setStringToBooleanConverter().getParent()
        .newParameter(GenerateParameter.NAMESPACE.toString(), "Namespace of model parsed from the input file (overrides namespace in model file if supplied).", new Class[] {String.class}, false, null)
            .getParent()
        .newParameter(GenerateParameter.INCREMENTAL_BUILD.toString(), "Trigger incremental code generation - run only if something changed since last run.", new Class[] {Boolean.class, String.class}, true, Boolean.TRUE)
            .getParent()
        /* marked hidden, for internal use */
        .newParameter(GenerateParameter.CODEGEN_EVENT_LISTENERS.toString(), "Listeners to code generation events.", new Class[] {CodegenListener[].class}, false, new CodegenListener[0])
            .putAdditionalData("hidden", "This parameter is for internal use")
            .getParent()
        ;
    
    /** The parameter set */
    private final CgBuildParameters parameters = CgBuildParameters.newInstance().adoptParameters(CODEGEN_PARAMS, null);

    /**
     * Constructor
     */
    public EsmCodeGenerator() {
        /* make sure that the INCLUDE and EXCLUDE sets add up uniquely to the complete set of params */
        Set<String> includeExcludeUnion = new TreeSet<String>(INPUT_PARAMS_PARSE_INFO_INCLUDE);
        // The TreeSet union collapses names that appear in both sets or twice in one set, so only
        // the set of distinct names is compared.
        includeExcludeUnion.addAll(INPUT_PARAMS_PARSE_INFO_EXCLUDE);
        
        // Compared against the keys of the adopted parameter set: adding a parameter to
        // CODEGEN_PARAMS without naming it in the include or exclude set makes every construction
        // throw IllegalStateException.
        if (! (includeExcludeUnion.equals(parameters.getParameters().keySet()))) {
            throw new IllegalStateException("Incremental build include and exclude list of codegen input params does not add up " +
                Arrays.toString(parameters.getParameters().keySet().toArray()) +
                "/" + Arrays.toString(INPUT_PARAMS_PARSE_INFO_INCLUDE.toArray()) + 
                "/" + Arrays.toString(INPUT_PARAMS_PARSE_INFO_EXCLUDE.toArray()));            
        }
    }

    /*
     * @see com.prilavia.build.codegen.CgBuildParameters#newArgument(java.lang.Object, java.lang.Object) 
     */
    public EsmCodeGenerator setArgument(String name, Object value) {
        // Returns this so calls can be chained as in main and the static generate. main passes
        // file and directory names as Strings while generate casts the stored values to File, so
        // the string form relies on the converters registered for those parameters in
        // CODEGEN_PARAMS.
        parameters.newArgument(name, value);
        return this;
    }

    /**
     * Generates code based on the options stored in the parameter set
     * @throws Exception if any error occurs.
     */
    public void generate() throws Exception {
        // the parse context (no resource change tracking)
        CgResourceChangeTracker parseContext = null;

        // Values are read once at the start; arguments set after generate begins have no effect on
        // this run.
        File modelFile = (File) parameters.getValue(GenerateParameter.MODEL_FILE.toString());
        File modelsDir = (File) parameters.getValue(GenerateParameter.MODELS_DIR.toString());
        File unmodResourcesDir = (File) parameters.getValue(GenerateParameter.UNMODIFIABLE_RESOURCES_DIR.toString());
        File modResourcesDir = (File) parameters.getValue(GenerateParameter.MODIFABLE_RESOURCES_DIR.toString());
        File unmodOutDir = (File) parameters.getValue(GenerateParameter.UNMODIFIABLE_OUT_DIR.toString());
        File modOutDir = (File) parameters.getValue(GenerateParameter.MODIFIABLE_OUT_DIR.toString());
        // Unboxing throws NullPointerException if getValue returns null for ABSOLUTE.
        boolean absolute = (Boolean) parameters.getValue(GenerateParameter.ABSOLUTE.toString());
        String namespace = (String) parameters.getValue(GenerateParameter.NAMESPACE.toString());
        
        // Only the model file is checked here; modelsDir and namespace may be null (main passes
        // null when their options are absent) and go on to the parser as given.
        if (modelFile == null) {
            throw new IllegalArgumentException("model file cannot be null");
        }

        // create error aggregator
        URL modelUrl;
        try {
            // Converts the file path to a file URL that identifies the model in the error
            // aggregator; a MalformedURLException is rethrown as EAdmException naming the file.
            modelUrl = modelFile.toURI().toURL();
        } catch (MalformedURLException e) {
            throw new EAdmException("Error opening model: " + modelFile + " " + e.getMessage(), e);
        }
        // One aggregator is shared by MODEL_PARSED and END. Because a non-zero count after
        // MODEL_PARSED throws, any errors counted after END were added by END listeners.
        CgSourceCodeErrorAggregator externalAggregator = new CgSourceCodeErrorAggregator(modelUrl);
        
        // START listeners get null for both model and aggregator.
        fireCodeGenerateEvent(CodeGenerateEventType.START, null, null);
        // Parse failures propagate out of generate before MODEL_PARSED, so listeners then see
        // START but neither MODEL_PARSED nor END.
        EsmModel model = EsmXMLParser.parse(modelFile, modelsDir, namespace, parseContext);
        
        // Listeners can inspect the parsed model and record errors before anything is written; one
        // or more errors throw EEsmException carrying the aggregator, which skips dump and
        // generateClasses.
        fireCodeGenerateEvent(CodeGenerateEventType.MODEL_PARSED, model, externalAggregator);        
        if (externalAggregator.getNumErrors() > 0) {
            throw new EEsmException("External listener errors" , externalAggregator);
        }

        // Dumps the model before classes are generated from it.
        model.dump();
        // The two resources and two output directories are passed as read, with absolute choosing
        // between one flat output directory and a namespace-based tree.
        model.generateClasses(unmodResourcesDir, modResourcesDir, unmodOutDir, modOutDir, absolute);
        
        // Fired only after generation succeeds; errors recorded by END listeners throw
        // EAdmException carrying the aggregator, after files have already been generated.
        fireCodeGenerateEvent(CodeGenerateEventType.END, model, externalAggregator);
        if (externalAggregator.getNumErrors() > 0) {
            throw new EAdmException("External listener errors" , externalAggregator);
        }        
    }
    
    /**
     * Deprecated in favour of setArgument.
     */
    @Deprecated
	public static void generate(File modelfile, File modelsdir, File unmodresourcesdir, 
														   File modresourcesdir, File unmodoutdir, File modoutdir, 
														   String namespace, boolean absolute) throws Exception {
		// Builds a fresh generator for each call and always sets INCREMENTAL_BUILD to true; no
		// listeners are set, so CODEGEN_EVENT_LISTENERS keeps its default of an empty array.
		EsmCodeGenerator generator = new EsmCodeGenerator();
		generator.setArgument(GenerateParameter.MODEL_FILE.toString(), modelfile)
				 .setArgument(GenerateParameter.MODELS_DIR.toString(), modelsdir)
				 .setArgument(GenerateParameter.UNMODIFIABLE_RESOURCES_DIR.toString(), unmodresourcesdir)
				 .setArgument(GenerateParameter.MODIFABLE_RESOURCES_DIR.toString(), modresourcesdir)
				 .setArgument(GenerateParameter.UNMODIFIABLE_OUT_DIR.toString(), unmodoutdir)
				 .setArgument(GenerateParameter.MODIFIABLE_OUT_DIR.toString(), modoutdir)
				 .setArgument(GenerateParameter.NAMESPACE.toString(), namespace)
				 .setArgument(GenerateParameter.ABSOLUTE.toString(), absolute)
				 .setArgument(GenerateParameter.INCREMENTAL_BUILD.toString(), true);
		// Exceptions from generate propagate to the caller unchanged.
		generator.generate();
    }

    
    /**
     * Prints usage and exits
     */
    private final static void printUsage() {
        // Written to standard error.
        System.err.println("Usage EsmCodeGenerator [{-f, --file} the model file] ");
        System.err.println("                       [{-m, --modelsdir} models directory for the project]");
        System.err.println("                       [{-e, --unmodresourcesdir} base resources directory for generated resources unmodifiable by he user]");
        System.err.println("                       [{-r, --modresourcesdir} base resources directory for generated resources modifiable by he user]");
        System.err.println("                       [{-o, --unmodoutdir} base out directory for the generated files unmodifiable by the user]");
        System.err.println("                       [{-p, --modoutdir} base out directory for the generated files modifiable by the user]");
        System.err.println("                       [{-a, --absolute} generate all files in output directory (instead of a namespace based directory structure relative to output directory)]");
        System.err.println("                       [{-n, --namespace} namespace of model parsed from the input file (overrides namespace in model file if supplied)");
        System.err.println("                       [{-h, --help} print this help string]");
        // Exits with status 1 for both help requests and input errors, so printUsage never returns
        // to its caller.
        System.exit(1);
    }

    /**
     * Collects the string values of the input parameters included in parse information
     * @return map of parameter name to parameter value
     */
    private final Map<String, String> inputOptionsToParseInfo() {
        // Each parameter whose name is in the include set is stored under that name as the text
        // from getValueAsString, with "null" passed as the fallback text; CODEGEN_EVENT_LISTENERS
        // is in the exclude set and never reaches the map.
        HashMap<String, String> retVal = new HashMap<String, String>();
        Set<String> allParamsSet = new HashSet<String>();
        for (Map.Entry<String, CgBuildParameters.AdmParameter> entry : parameters.getParameters().entrySet()) {
            allParamsSet.add(entry.getKey());
            if (INPUT_PARAMS_PARSE_INFO_INCLUDE.contains(entry.getKey())) {
                String strValue = entry.getValue().getValueAsString("null");
                retVal.put(entry.getKey(), strValue);                
            } 
        }
        
        return retVal;
    }

    
    /**
     * Entry point
     * @param args arguments
     */
    public static void main(String[] args) {
        // The outer catch turns any failure, including exceptions from generate, into a stack
        // trace, a message and exit status 1.
        try {
            CmdLineParser parser = new CmdLineParser();
            CmdLineParser.Option modelfileOption = parser.addStringOption('f', "file");
            CmdLineParser.Option modelsdirOption = parser.addStringOption('m', "modelsdir");
            CmdLineParser.Option unmodresourcesdirOption = parser.addStringOption('e', "unmodresourcesdir");
            CmdLineParser.Option modresourcesdirOption = parser.addStringOption('r', "modresourcesdir");
            CmdLineParser.Option unmodoutdirOption = parser.addStringOption('o', "unmodoutdir");
            CmdLineParser.Option modoutdirOption = parser.addStringOption('p', "modoutdir");
            CmdLineParser.Option namespaceOption = parser.addStringOption('n', "namespace");
            // -a, -i and -h are flags taking no value; the other options each take one string.
            CmdLineParser.Option absoluteOption = parser.addBooleanOption('a', "absolute");
            CmdLineParser.Option incrementalOption = parser.addBooleanOption('i', "incremental");
            CmdLineParser.Option helpOption = parser.addBooleanOption('h', "help");
            try {
                // An unknown option or a missing option value raises OptionException, handled
                // below by printing the message and usage.
                parser.parse(args);
                // Help defaults to false; when set, usage is printed and nothing else is read.
                boolean help = (Boolean) parser.getOptionValue(helpOption, Boolean.FALSE);
                if (!help) {
			        String modelfilename = (String) parser.getOptionValue(modelfileOption, null);
			        String modelsdirname = (String) parser.getOptionValue(modelsdirOption, null);
			        // Both resources directories default to "./", the current directory, while the
			        // two output directories have no default.
			        String unmodresourcesdirname = (String) parser.getOptionValue(unmodresourcesdirOption, "./");
			        String modresourcesdirname = (String) parser.getOptionValue(modresourcesdirOption, "./");
			        String unmodoutdirname = (String) parser.getOptionValue(unmodoutdirOption, null);
			        String modoutdirname = (String) parser.getOptionValue(modoutdirOption, null);
			        String namespace = (String) parser.getOptionValue(namespaceOption, null);
			        boolean absolute = (Boolean) parser.getOptionValue(absoluteOption, Boolean.FALSE);
			        // Defaults to false here, unlike the deprecated static generate, which always
			        // passes true, and the CODEGEN_PARAMS default of TRUE.
			        boolean incremental = (Boolean) parser.getOptionValue(incrementalOption, Boolean.FALSE);
			        // Model file and both output directories are required; the models directory
			        // and namespace may stay null.
			        if (modelfilename != null && unmodoutdirname != null && modoutdirname != null) {
			            EsmCodeGenerator generator = new EsmCodeGenerator();
			            // File and directory names are passed as Strings; the absent optional ones
			            // are passed as null.
			            generator.setArgument(GenerateParameter.MODEL_FILE.toString(), modelfilename)
			                     .setArgument(GenerateParameter.MODELS_DIR.toString(), modelsdirname)
			                     .setArgument(GenerateParameter.UNMODIFIABLE_RESOURCES_DIR.toString(), unmodresourcesdirname)
			                     .setArgument(GenerateParameter.MODIFABLE_RESOURCES_DIR.toString(), modresourcesdirname)
			                     .setArgument(GenerateParameter.UNMODIFIABLE_OUT_DIR.toString(), unmodoutdirname)
			                     .setArgument(GenerateParameter.MODIFIABLE_OUT_DIR.toString(), modoutdirname)
			                     .setArgument(GenerateParameter.NAMESPACE.toString(), namespace)
			                     .setArgument(GenerateParameter.ABSOLUTE.toString(), absolute)
			                     .setArgument(GenerateParameter.INCREMENTAL_BUILD.toString(), incremental);
			            // Any exception from generate reaches the outer Throwable handler and
			            // exits with status 1.
			            generator.generate();
			        } else {
			            // Reports which options are missing before usage exits the program.
			            System.err.println("Input file and both output directories need to be specified");
			            printUsage();
			        }
                } else {
                    printUsage();
                }
            } catch (CmdLineParser.OptionException e) {
                // Prints the parser's message, for example for an unknown option, before usage
                // exits.
                System.err.println(e.getMessage());
                printUsage();
            }
        }
        catch (Throwable e) {
            // Prints the full stack trace and then a one-line summary of the same throwable.
            e.printStackTrace();
            System.err.println("Parse error: [" + e.toString() + "]");
            System.exit(1);
        }
    }
    
    /**
     * Calls listeners for the given event type    
     */
    private final void fireCodeGenerateEvent(CodeGenerateEventType e, EsmModel model, CgSourceCodeErrorAggregator errorAggregator) {
        // The listener array is read from the parameter set on every call, so listeners must be
        // set before generate runs; a null array fires nothing, and each listener gets its own new
        // event instance built from the same arguments.
        CodegenListener codegenListeners[] = (CodegenListener[]) parameters.getValue(GenerateParameter.CODEGEN_EVENT_LISTENERS.toString());
        if (codegenListeners != null) {
            for (CodegenListener listener : codegenListeners) {
                listener.codeGenerateEvent(new CodeGenerateEvent(e, model, errorAggregator));
            }
        }
    }    
}
