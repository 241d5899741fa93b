/*
 * Runs the code generator and the model parser on the example model and on test models, and checks
 * what they write into a per-test temporary folder. generate() drives the command-line entry point
 * with separate unmod, mod and res output folders, so the tests resolve paths under those names.
 * parseFailure() copies the example's message model next to an edited copy of demo.xml, so the
 * parser resolves everything else and fails only on the edit.
 */
package com.prilavia.esm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilavia.tools.EsmCodeGenerator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EsmCodeGeneratorTest {
    /**
     * A relative path, so the tests must run with the project root as the working directory.
     */
    private static final Path DEMO = Paths.get("examples/demo/demo.xml");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the generator's command line on a model into the temporary folder. */
    private File generate(Path model) {
        final String out = tmp.getRoot().getPath();
        // Each output kind goes to its own subfolder of the temporary root, and -e and -r share
        // res. The root is returned so that callers can resolve paths such as unmod/... and
        // mod/... against it.
        EsmCodeGenerator.main(new String[] {"-f", model.toString(), "-o", out + "/unmod", "-p", out + "/mod", "-e", out + "/res", "-r", out + "/res"});
        return tmp.getRoot();
    }

    private static String read(File dir, String path) throws Exception {
        return Files.readString(new File(dir, path).toPath());
    }

    @Test
    public void generatesTheExampleService() throws Exception {
        final File out = generate(DEMO);
        for (String path : new String[] {"unmod/com/example/demo/service/AbstractApp.java", "unmod/com/example/demo/service/AbstractClient.java",
                "unmod/com/example/demo/service/domain/Module.java", "unmod/com/example/demo/webservice/App.java",
                "unmod/com/example/demo/webservice/resources/AbstractWebApp.java", "mod/com/example/demo/service/App.java",
                "mod/com/example/demo/service/Client.java", "mod/com/example/demo/webservice/resources/WebApp.java",
                "mod/com/example/demo/service/domain/handlers/FirstMessageRequestHandler.java",
                "mod/com/example/demo/service/domain/handlers/PingRequestHandler.java",
                "mod/com/example/demo/service/domain/handlers/StatusRequestHandler.java",
                "mod/com/example/demo/service/domain/handlers/CheckRequestHandler.java"}) {
            // The path is the assertion message, so a failure names the missing file.
            assertTrue(path, new File(out, path).isFile());
        }
        final String swagger = read(out, "res/demo/webapp/doc/swagger.json");
        // Each operation of the example model must appear as a path key in the generated API
        // description.
        assertTrue(swagger, swagger.contains("\"/ping\"") && swagger.contains("\"/status\"") && swagger.contains("\"/check\""));
        assertTrue(read(out, "res/demo/webapp/doc/demo.html").contains("/doc/swagger.json"));
        // The generated client switches on message ids, using the constants of the example's
        // message factory.
        assertTrue(read(out, "unmod/com/example/demo/service/AbstractClient.java").contains("case com.example.demo.messages.DemoMessageFactory.ID_StatusRequest:"));
    }

    @Test
    public void secondRunKeepsModifiableFiles() throws Exception {
        final File out = generate(DEMO);
        final File handler = new File(out, "mod/com/example/demo/service/domain/handlers/StatusRequestHandler.java");
        final File abstractApp = new File(out, "unmod/com/example/demo/service/AbstractApp.java");
        // Overwrites one file in each tree, so the second run shows which tree the generator
        // leaves alone.
        Files.writeString(handler.toPath(), "// mine");
        Files.writeString(abstractApp.toPath(), "// mine");
        generate(DEMO);
        // The modifiable handler keeps the edit, while the next check shows that the unmodifiable
        // AbstractApp was written again from the model.
        assertEquals("// mine", read(out, "mod/com/example/demo/service/domain/handlers/StatusRequestHandler.java"));
        assertTrue(read(out, "unmod/com/example/demo/service/AbstractApp.java").contains("class AbstractApp"));
    }

    @Test
    public void generatesPeerClientsAndStreamingPeerHandlers() throws Exception {
        // hub.xml refers to another service's model. The generated app must create that peer's
        // client, create a message channel named ticks, and offer an onTick handler that takes the
        // peer's message type.
        final File out = generate(Paths.get("src/test/resources/esm/hub.xml"));
        final String app = read(out, "unmod/com/example/hub/service/AbstractApp.java");
        assertTrue(app, app.contains("new com.example.peer.service.Client(AGENT_NAME)"));
        assertTrue(app, app.contains("MessageChannelDescriptor.create(\"ticks\", busDescriptor)"));
        assertTrue(app, app.contains("public void onTick(final com.example.peer.messages.Tick request)"));
        // A handler for a message from another package is named after the message's full class
        // name, with the dots turned into underscores.
        assertTrue(new File(out, "mod/com/example/hub/service/domain/handlers/com_example_peer_messages_TickHandler.java").isFile());
    }

    @Test
    public void peersFindTheirModelsInTheModelsDirectory() throws Exception {
        final Path esm = Paths.get("src/test/resources/esm");
        final Path models = tmp.newFolder("models").toPath();
        for (String name : new String[] {"hub.xml", "hub-messages.xml", "peer.xml"}) {
            // The models sit in the temporary root, but peer-messages.xml goes only into models,
            // so parsing succeeds only if the directory passed as the second argument is searched.
            Files.copy(esm.resolve(name), tmp.getRoot().toPath().resolve(name));
        }
        Files.copy(esm.resolve("peer-messages.xml"), models.resolve("peer-messages.xml"));
        assertEquals("hub", EsmXMLParser.parse(new File(tmp.getRoot(), "hub.xml"), models.toFile(), null, null).getName());
    }

    @Test
    public void commandLineExitsWithAnErrorWhenGenerationFails() throws Exception {
        final String out = tmp.getRoot().getPath();
        // Runs the command line in a separate JVM with this test's classpath, so that its exit
        // code can be observed. Its output is discarded.
        final Process generator = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
            EsmCodeGenerator.class.getName(), "-f", out + "/missing.xml", "-o", out + "/unmod", "-p", out + "/mod").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The process must exit with code 1 when the model file does not exist.
        assertEquals(1, generator.waitFor());
    }

    /** Parses the example with one text replaced; returns the parser's error. */
    private EEsmException parseFailure(String from, String to) throws Exception {
        // REPLACE_EXISTING because parserRejectsBadModels calls this helper several times in the
        // same temporary folder.
        Files.copy(DEMO.resolveSibling("messages.xml"), tmp.getRoot().toPath().resolve("messages.xml"), StandardCopyOption.REPLACE_EXISTING);
        final Path model = tmp.getRoot().toPath().resolve("bad.xml");
        // For example, replacing inMessage="CheckRequest" with inMessage="NoSuchRequest" leaves
        // the rest of the example unchanged.
        Files.writeString(model, Files.readString(DEMO).replace(from, to));
        try {
            EsmXMLParser.parse(model.toFile());
        }
        catch (EEsmException e) {
            // The error's source location must point into the edited file, with a position after
            // its name.
            assertTrue(e.toString(), e.getCodeSource().toString().contains("bad.xml:"));
            return e;
        }
        // Reached only when the edited model parses without error.
        throw new AssertionError("no error for " + to);
    }

    @Test
    public void parserRejectsBadModels() throws Exception {
        assertEquals("failed to resolve operation inbound message 'NoSuchRequest'", parseFailure("inMessage=\"CheckRequest\"", "inMessage=\"NoSuchRequest\"").getMessage());
        // Renaming the check operation to status gives two operations the same name.
        assertEquals("duplicate operation name 'status'", parseFailure("name=\"check\"", "name=\"status\"").getMessage());
        assertEquals("specified state root is not in the specified state model", parseFailure("root=\"MessageProcessingTimeLogElement\"", "root=\"NoSuchRoot\"").getMessage());
        // Removing the closing tag leaves the operations element unterminated.
        assertTrue(parseFailure("</operations>", "").getMessage().contains("\"operations\" must be terminated"));
        try {
            // A missing file also fails as EEsmException, and its message names the file.
            EsmXMLParser.parse(new File(tmp.getRoot(), "missing.xml"));
            fail();
        }
        catch (EEsmException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("missing.xml"));
        }
    }
}
