package ru.calvaro.lichnyi_kabinet_fl.testing;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;

/**
 * Runs the stand-in server of stubs/ in its own process, freshly seeded for each test (use it as a
 * {@code @Rule}): plain HTTP on {@link #HTTP_PORT} and HTTPS on 443 for the provider's host names, which
 * the test JVM's hosts file sends to this machine.
 */
public class StandIn extends ExternalResource {

    public static final int HTTP_PORT = 18080;

    /** The loopback address it binds, which the hosts file gives the provider's names (-Dstandin.address). */
    public static final String ADDRESS = System.getProperty("standin.address", "127.0.0.1");

    private Process process;

    @Override
    protected void before() throws Throwable {
        String dir = System.getProperty("standin.dir");
        ProcessBuilder builder = new ProcessBuilder(
                System.getProperty("java.home") + "/bin/java", "-cp", dir + "/classes", "StandInServer",
                "--address", ADDRESS, "--http-port", String.valueOf(HTTP_PORT), "--https-port", "443",
                "--keystore", dir + "/server.p12", "--storepass", "stand-in",
                "--seed", System.getProperty("standin.seed"));
        builder.redirectErrorStream(true);
        process = builder.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.contains("stand-in ready")) {
            System.out.println(line);
        }
        if (line == null)
            throw new IllegalStateException("the stand-in did not start");
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (Exception ignore) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignore) {
        }
    }

    /**
     * Stores what sign-in leaves behind: the test region pointed at the stand-in over plain HTTP, the
     * seed user's session and the new cabinet flag.
     */
    public static void signIn() {
        Region.setCurrent(Region.test.getHostCode());
        AppDelegate.getInstance().getOptions().getSharedPreferences().edit()
                .putString("testLkHost", ADDRESS)
                .putInt("testLkPort", HTTP_PORT)
                .putBoolean("testLkUseSsl", false)
                .putString("authorization", "test-token")
                .putBoolean("newLk", true)
                .commit();
    }

    /** The confirmation code the stand-in issued last (it goes "by e-mail or SMS"). */
    public static String lastCode() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + ADDRESS + ":" + HTTP_PORT + "/stand-in/lastCode").openConnection();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            return r.readLine().trim();
        }
    }

    /** Runs the main looper until the condition holds; answers arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
