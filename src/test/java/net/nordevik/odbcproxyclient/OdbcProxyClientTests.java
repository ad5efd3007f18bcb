/*
 * Runs end-to-end tests of OdbcProxyClient against an OdbcProxyServer started in the same JVM on a
 * free port, shared by all tests, with a new client per test pointed at that server's /odbcproxy
 * path. Each test works on a SQLite file in its own temporary folder: connect gives a connection
 * ID, which execute, select and close then take. Other tests cover error paths: blank arguments, a
 * non-OK HTTP status, an unreachable port, and Main run against a second server on port 47115.
 */
package net.nordevik.odbcproxyclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import net.nordevik.odbcproxyclient.jaxb.Column;
import net.nordevik.odbcproxyclient.jaxb.ConnectResponse;
import net.nordevik.odbcproxyclient.jaxb.Row;
import net.nordevik.odbcproxyclient.jaxb.SelectResponse;
import odbcproxy.OdbcProxyServer;

class OdbcProxyClientTests {

	private static HttpServer server;

	/**
	 * JUnit gives each test a new empty directory, so the create table in connectToItems never
	 * meets a table left by an earlier test.
	 */
	@TempDir
	Path folder;

	private OdbcProxyClient client;

	@BeforeAll
	static void startProxy() throws Exception {
		// Port 0 lets the system pick a free port; the tests read the chosen one back through
		// getAddress().getPort().
		server = OdbcProxyServer.start(0);
	}

	@AfterAll
	static void stopProxy() {
		server.stop(0);
	}

	@BeforeEach
	void pointClientAtProxy() throws Exception {
		client = new OdbcProxyClient();
		client.setBaseUri("http://localhost:" + server.getAddress().getPort() + "/odbcproxy");
	}

	/** Connects to a new database holding two items, the second with NULLs. */
	private String connectToItems() {
		String connectionID = client.connect("jdbc:sqlite:" + folder.resolve("items.db"), false).getConnectionID();
		client.execute(connectionID, "create table items (name text, price real)");
		// The second row's NULL price is what the select test uses to check how SQL NULL comes
		// back.
		client.execute(connectionID, "insert into items values ('pen', 1.5), ('ink', null)");
		return connectionID;
	}

	@Test
	void connectGivesConnectionIdAndAutoCloseTime() {
		ConnectResponse response = client.connect("jdbc:sqlite:" + folder.resolve("items.db"), false);

		assertTrue(response.isSuccess());
		assertFalse(response.getConnectionID().isBlank());
		assertTrue(response.getConnectionAutoCloseTime().toGregorianCalendar().getTime().after(new Date()));
	}

	@Test
	void executeGivesAffectedRows() {
		String connectionID = connectToItems();

		// With no where clause, both inserted rows are updated, so the affected count is 2.
		assertEquals(BigInteger.valueOf(2), client.execute(connectionID, "update items set price = 2").getAffectedRows());
	}

	@Test
	void selectGivesRowsOfColumnsWithNilForNull() {
		// Ordering by rowid keeps insertion order, so index 0 is pen and index 1 is ink.
		SelectResponse response = client.select(connectToItems(), "select name, price from items order by rowid");

		assertTrue(response.isSuccess());
		List<Row> rows = response.getRows().getRow();
		assertEquals(2, rows.size());
		Column name = rows.get(0).getColumn().get(0);
		Column price = rows.get(0).getColumn().get(1);
		assertEquals("name", name.getHeader());
		assertEquals("pen", name.getValue().getValue());
		// The type text comes from ResultSetMetaData.getColumnTypeName on the server, here the
		// declared column types TEXT and REAL.
		assertEquals("TEXT", name.getValue().getType());
		assertEquals("price", price.getHeader());
		assertEquals("1.5", price.getValue().getValue());
		assertEquals("REAL", price.getValue().getType());
		assertEquals("ink", rows.get(1).getColumn().get(0).getValue().getValue());
		// For SQL NULL the server adds the Column but leaves its Value unset, so this is null, not
		// a Value with empty text.
		assertNull(rows.get(1).getColumn().get(1).getValue());
	}

	@Test
	void closeEndsTheConnection() {
		String connectionID = connectToItems();

		assertTrue(client.close(connectionID).isSuccess());
		// A closed ID is removed on the server, so select comes back as an unsuccessful response
		// with an error instead of throwing.
		assertFalse(client.select(connectionID, "select * from items").isSuccess());
	}

	@Test
	void mainPrintsTheProxyAnswerForTheDemoConnectionString() throws Exception {
		// Port 47115 is the default of OdbcProxyServer.main; if the port is taken, start throws
		// and the test fails.
		HttpServer defaultPortServer = OdbcProxyServer.start(47115);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
			Main.main(new String[0]);
		}
		finally {
			// Restored in finally so later output reaches the real stream even when main throws.
			System.setOut(out);
			defaultPortServer.stop(0);
		}
		// The expected text is the message DriverManager gives when no JDBC driver accepts the
		// ODBC-style connection string, which the server returns as the response error.
		assertTrue(printed.toString(StandardCharsets.UTF_8).startsWith("No suitable driver found for Driver={Microsoft Excel Driver"));
	}

	@Test
	void blankArgumentsAreRefused() {
		assertThrows(IllegalStateException.class, () -> client.connect(" ", false));
		assertThrows(IllegalStateException.class, () -> client.execute("", "delete from items"));
		assertThrows(IllegalStateException.class, () -> client.execute("id", " "));
		assertThrows(IllegalStateException.class, () -> client.select(null, "select 1"));
		assertThrows(IllegalStateException.class, () -> client.select("id", ""));
		assertThrows(IllegalStateException.class, () -> client.close(" "));
	}

	@Test
	void nonOkStatusGivesOdbcProxyExceptionWithStatusCode() {
		// The path still lies under the server context /odbcproxy/, so the handler sees operation
		// missing/connect, takes its default branch and answers 404 with the exception text.
		client.setBaseUri(URI.create("http://localhost:" + server.getAddress().getPort() + "/odbcproxy/missing/"));

		OdbcProxyException x = assertThrows(OdbcProxyException.class, () -> client.connect("jdbc:sqlite::memory:", false));
		assertTrue(x.getMessage().startsWith("Connect operation failed with HTTP status code 404"));
		assertTrue(x.getMessage().contains("Unknown operation: missing/connect"));
	}

	@Test
	void transportFailureGivesOdbcProxyExceptionWithCause() throws Exception {
		int freePort;
		// Binding to port 0 and closing the socket again yields a port that was just free and now
		// has no listener, so the request fails before any HTTP answer.
		try (ServerSocket socket = new ServerSocket(0)) {
			freePort = socket.getLocalPort();
		}
		client.setBaseUri("http://localhost:" + freePort + "/odbcproxy/");

		OdbcProxyException x = assertThrows(OdbcProxyException.class, () -> client.connect("jdbc:sqlite::memory:", false));
		assertEquals("ODBC proxy connect error", x.getMessage());
		assertNotNull(x.getCause());
	}
}
