/*
 * Checks that hooks sends a stored crash report to a local HTTP server only when reporting is on,
 * sends it once, and that SlackInstance drops empty text and logs refusals. A loopback server
 * started once records each request body in a queue and answers 500 when a body contains "refuse".
 * Its URL goes into the stat.hooks property before the first test, and methods run in name order.
 */
package dc.android.libs.stat;

import static org.junit.Assert.*;

import android.content.Context;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;

import dc.android.common.StatContext;
import dc.android.common.utils.SharePreferencesUtils;

// SlackInstance keeps its SendManager once enabled, so the disabled case runs first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HooksStatUtilsTest {
	/**
	 * Static, so a body one test leaves unread is seen by the next.
	 */
	static BlockingQueue<String> posts = new LinkedBlockingQueue<>();
	static HttpServer server;
	Context ctx = RuntimeEnvironment.getApplication();
	SharePreferencesUtils sp = new SharePreferencesUtils(ctx);

	@Before
	public void setUp() throws IOException {
		// JUnit makes a new instance per test; the static check keeps it to one server.
		if(null != server) return;
		// Port 0 lets the system pick a free port, read back below for the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The "\\A" delimiter makes next() return the whole body as one token.
			String body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			posts.add(body);
			// A length of -1 sends headers with no response body.
			ex.sendResponseHeaders(body.contains("refuse") ? 500 : 200, -1);
			ex.close();
		});
		server.start();
		System.setProperty("stat.hooks", "http://127.0.0.1:" + server.getAddress().getPort() + "/services/T/B/X");
	}

	static String text(int seconds) throws Exception {
		String body = posts.poll(seconds, TimeUnit.SECONDS);
		// Null after the timeout lets callers assert that nothing was posted.
		return null == body ? null : new JSONObject(body).getString(StatContext.KEY_HOOKS);
	}

	@Test
	public void a_disabledPostsNothingAndClearsReport() throws Exception {
		sp.saveSharedPreferencesValue("isCrash", "boom");
		StatContext.isReport = false;
		HooksStatUtils.hooks(ctx);
		assertNull(text(1));
		// Even when disabled, hooks clears the saved report.
		assertEquals("", sp.getSharedPreferencesValue("isCrash", ""));
	}

	@Test
	public void b_hooksPostsStoredReportOnce() throws Exception {
		sp.saveSharedPreferencesValue(StatContext.KEY_ENV, "staging");
		sp.saveSharedPreferencesValue("isCrash", "java.lang.NullPointerException");
		StatContext.isReport = true;
		HooksStatUtils.hooks(ctx);
		String text = text(5);
		assertTrue(text, text.contains("\nstaging\n") && text.endsWith("\njava.lang.NullPointerException"));
		HooksStatUtils.hooks(ctx);
		// The report was consumed, so a second call posts nothing within one second.
		assertNull(text(1));
	}

	@Test
	public void c_sendPostsDropsEmptyAndLogsRefusal() throws Exception {
		SlackInstance slack = SlackInstance.getInstance();
		slack.setEnable(true);
		slack.init(ctx);
		slack.send("");
		assertNull(text(1));
		slack.send("hello");
		assertEquals("hello", text(5));
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		slack.send("refuse");
		// Polls up to 50 times at 100 ms, about five seconds, because the warning may be printed
		// later.
		for(int i = 0; i < 50 && !out.toString().contains("W/"); i++) Thread.sleep(100);
		System.setErr(err);
		assertTrue(out.toString(), out.toString().contains("W/" + SlackInstance.class.getName() + ": HTTP 500"));
	}
}
