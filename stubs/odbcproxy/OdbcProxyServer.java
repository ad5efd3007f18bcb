/*
 * Stand-in for the ODBC proxy server, a separate program that is not part of this project.
 * It answers the client's XML requests (connect, execute, select, close) under /odbcproxy/
 * but opens connections with JDBC instead of ODBC or OLE DB: the connection string is a
 * JDBC URL such as jdbc:sqlite:demo.db. Start: main [port], default port 47115.
 */
package odbcproxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.nordevik.odbcproxyclient.jaxb.CloseRequest;
import net.nordevik.odbcproxyclient.jaxb.CloseResponse;
import net.nordevik.odbcproxyclient.jaxb.Column;
import net.nordevik.odbcproxyclient.jaxb.ConnectRequest;
import net.nordevik.odbcproxyclient.jaxb.ConnectResponse;
import net.nordevik.odbcproxyclient.jaxb.ExecuteRequest;
import net.nordevik.odbcproxyclient.jaxb.ExecuteResponse;
import net.nordevik.odbcproxyclient.jaxb.Row;
import net.nordevik.odbcproxyclient.jaxb.Rows;
import net.nordevik.odbcproxyclient.jaxb.SelectRequest;
import net.nordevik.odbcproxyclient.jaxb.SelectResponse;
import net.nordevik.odbcproxyclient.jaxb.Value;

public class OdbcProxyServer {

	private static final String CONTEXT = "/odbcproxy/";
	private static final Map<String, Connection> connections = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 47115);
		System.out.println("ODBC proxy stand-in listening on http://localhost:" + server.getAddress().getPort() + CONTEXT);
	}

	/**
	 * @param port
	 *            port on localhost, 0 for a free one.
	 * @return the started server; stop it with stop(0).
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(CONTEXT, OdbcProxyServer::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String operation = exchange.getRequestURI().getPath().substring(CONTEXT.length());
		int status = 200;
		String contentType = "application/xml; charset=UTF-8";
		byte[] body;
		try (InputStream in = exchange.getRequestBody()) {
			Object response;
			switch (operation) {
			case "connect": response = connect(read(in, ConnectRequest.class)); break;
			case "execute": response = execute(read(in, ExecuteRequest.class)); break;
			case "select": response = select(read(in, SelectRequest.class)); break;
			case "close": response = close(read(in, CloseRequest.class)); break;
			default: throw new NoSuchElementException("Unknown operation: " + operation);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			JAXBContext.newInstance(response.getClass()).createMarshaller().marshal(response, out);
			body = out.toByteArray();
		}
		catch (Exception x) {
			// unknown path or a body that is not the matching request
			status = x instanceof NoSuchElementException ? 404 : 400;
			contentType = "text/plain; charset=UTF-8";
			body = x.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static <T> T read(InputStream in, Class<T> type) throws JAXBException {
		return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(in));
	}

	private static ConnectResponse connect(ConnectRequest request) {
		ConnectResponse response = new ConnectResponse();
		if (request.isUsingOleDb()) {
			response.setError("OLE DB is not available in the ODBC proxy stand-in: give a JDBC URL with UsingOleDb false.");
			return response;
		}
		try {
			Connection connection = DriverManager.getConnection(request.getConnectionString());
			String connectionID = UUID.randomUUID().toString();
			connections.put(connectionID, connection);
			response.setConnectionID(connectionID);
			response.setConnectionAutoCloseTime(autoCloseTime());
			response.setSuccess(true);
		}
		catch (SQLException x) {
			response.setError(x.getMessage());
		}
		return response;
	}

	private static ExecuteResponse execute(ExecuteRequest request) {
		ExecuteResponse response = new ExecuteResponse();
		try (Statement statement = connection(request.getConnectionID()).createStatement()) {
			response.setAffectedRows(BigInteger.valueOf(statement.executeUpdate(request.getQuery())));
			response.setConnectionAutoCloseTime(autoCloseTime());
			response.setSuccess(true);
		}
		catch (SQLException x) {
			response.setError(x.getMessage());
		}
		return response;
	}

	private static SelectResponse select(SelectRequest request) {
		SelectResponse response = new SelectResponse();
		try (Statement statement = connection(request.getConnectionID()).createStatement();
				ResultSet resultSet = statement.executeQuery(request.getQuery())) {
			ResultSetMetaData metaData = resultSet.getMetaData();
			Rows rows = new Rows();
			while (resultSet.next()) {
				Row row = new Row();
				for (int i = 1; i <= metaData.getColumnCount(); i++) {
					Column column = new Column();
					column.setHeader(metaData.getColumnLabel(i));
					String text = resultSet.getString(i);
					if (text != null) {
						// SQL NULL stays a nil Value
						Value value = new Value();
						value.setType(metaData.getColumnTypeName(i));
						value.setValue(text);
						column.setValue(value);
					}
					row.getColumn().add(column);
				}
				rows.getRow().add(row);
			}
			response.setRows(rows);
			response.setConnectionAutoCloseTime(autoCloseTime());
			response.setSuccess(true);
		}
		catch (SQLException x) {
			response.setError(x.getMessage());
		}
		return response;
	}

	private static CloseResponse close(CloseRequest request) {
		CloseResponse response = new CloseResponse();
		try {
			connection(request.getConnectionID()).close();
			connections.remove(request.getConnectionID());
			response.setSuccess(true);
		}
		catch (SQLException x) {
			response.setError(x.getMessage());
		}
		return response;
	}

	private static Connection connection(String connectionID) throws SQLException {
		Connection connection = connections.get(connectionID);
		if (connection == null) {
			throw new SQLException("Unknown ConnectionID: " + connectionID);
		}
		return connection;
	}

	private static XMLGregorianCalendar autoCloseTime() {
		GregorianCalendar time = new GregorianCalendar();
		time.add(GregorianCalendar.MINUTE, 10);
		return DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar(time);
	}
}
