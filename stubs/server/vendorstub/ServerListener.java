// Starts the STAND-IN for the vendor's server (Server.java beside it) once per test JVM, before any test
// runs: surefire names this RunListener in pom.xml, so it runs outside Robolectric's sandbox class
// loaders, and the server's SunJSSE TLS engine is built before Robolectric installs Conscrypt.
// It lives as long as the JVM (one server, one state per JVM). Keystore and password: the JVM's
// -Djavax.net.ssl.trustStore(Password); seed data: stubs/server/data.
package vendorstub;

import java.net.InetAddress;
import java.nio.file.Path;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    private static Server server;

    @Override
    public synchronized void testRunStarted(Description description) throws Exception {
        if (server != null) return;
        server = Server.start(Path.of(System.getProperty("javax.net.ssl.trustStore")),
                System.getProperty("javax.net.ssl.trustStorePassword"), Path.of("stubs/server/data"),
                // where stubs/hosts points the app's hosts (a loopback address)
                InetAddress.getByName("vendor.example").getHostAddress(), 443);
    }
}
