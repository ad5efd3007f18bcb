package net.nordevik.odbcproxyclient;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import net.nordevik.odbcproxyclient.jaxb.CloseRequest;
import net.nordevik.odbcproxyclient.jaxb.CloseResponse;
import net.nordevik.odbcproxyclient.jaxb.ConnectRequest;
import net.nordevik.odbcproxyclient.jaxb.ConnectResponse;
import net.nordevik.odbcproxyclient.jaxb.ExecuteRequest;
import net.nordevik.odbcproxyclient.jaxb.ExecuteResponse;
import net.nordevik.odbcproxyclient.jaxb.SelectRequest;
import net.nordevik.odbcproxyclient.jaxb.SelectResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.util.EntityUtils;

/**
 * Posts one JAXB-serialized XML request per operation to the base URI resolved with the operation
 * name. One HttpClient is created on first use and reused until close shuts it down.
 */
public class OdbcProxyClient {

	private URI baseUri = null;
	private HttpClient httpClient = null;

	/**
	 * The URI literal is fixed, but the checked URISyntaxException still has to be declared.
	 */
	public OdbcProxyClient () throws URISyntaxException {
		baseUri = new URI("http://localhost:47115/odbcproxy/");
	}

	/**
	 * Creates a new connection from the connection string.
	 * 
	 * @param connectionString
	 *            (required) Usually an ODBC connection string.
	 * @param usingOleDb
	 *            (required) When <b>false</b>, the ODBC connection string is
	 *            expected. When <b>true</b>, the OLE DB connection string is
	 *            expected.
	 * @return ConnectResponse object
	 */
	public ConnectResponse connect(String connectionString, boolean usingOleDb) {
		ConnectResponse result = null;

		// This check sits outside the try, so the IllegalStateException reaches the caller without
		// being wrapped in OdbcProxyException.
		if (StringUtils.isBlank(connectionString)) {
			throw new IllegalStateException("connectionString is blank.");
		}

		try {
			// connect details
			ConnectRequest connectRequest = new ConnectRequest();
			connectRequest.setConnectionString(connectionString);
			connectRequest.setUsingOleDb(usingOleDb);

			// build URI
			URI uri = getBaseUri().resolve("connect");

			// http client
			HttpClient httpClient = getHttpClient();

			// http method
			HttpPost httpPost = new HttpPost(uri);

			// accept header
			httpPost.setHeader("Accept", "application/xml");

			// content type
			ContentType ct = ContentType.create("application/xml", "UTF-8");

			// request
			HttpEntity requestEntity = new JaxbEntity(connectRequest, ct);
			httpPost.setEntity(requestEntity);

			// execute
			HttpResponse response = httpClient.execute(httpPost);

			// http status
			int statusCode = response.getStatusLine().getStatusCode();

			// response
			HttpEntity responseEntity = response.getEntity();

			// Any status other than 200 counts as failure, including other 2xx codes. The body is
			// read as UTF-8 so the server's error text ends up in the exception message.
			if (statusCode != HttpStatus.SC_OK) {
				String responseBody = EntityUtils.toString(responseEntity, "UTF-8");
				String message = new StringBuilder().append("Connect operation failed with HTTP status code ")
						.append(statusCode).append("\r\n").append("Response body:\r\n").append(responseBody)
						.toString();
				throw new OdbcProxyException(message);
			}

			// try-with-resources closes the content stream even if unmarshalling fails.
			try (InputStream is = responseEntity.getContent()) {
				// get connection id
				JAXBContext jaxbContext = JAXBContext.newInstance(ConnectResponse.class);
				// A new JAXBContext is built on every call.
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				result = (ConnectResponse) unmarshaller.unmarshal(is);
			}
		}
		catch (OdbcProxyException x) {
			// Rethrown as is, so the catch-all below does not wrap this exception a second time.
			throw x;
		}
		catch (Exception x) {
			// Transport, client setup, JAXB and cast failures all surface as the unchecked
			// OdbcProxyException, with the cause kept.
			throw new OdbcProxyException("ODBC proxy connect error", x);
		}

		return result;
	}

	/**
	 * Close the connection.
	 * 
	 * @param connectionID
	 *            (required) Connection ID returned from the connect method.
	 * @return CloseResponse object
	 */
	public CloseResponse close(String connectionID) {
		CloseResponse result = null;

		// Blank means null, empty or whitespace only.
		if (StringUtils.isBlank(connectionID)) {
			throw new IllegalStateException("connectionID is blank.");
		}

		try {

			// close details
			CloseRequest closeRequest = new CloseRequest();
			closeRequest.setConnectionID(connectionID);

			// build URI
			URI uri = getBaseUri().resolve("close");

			// http client
			HttpClient httpClient = getHttpClient();

			// http method
			HttpPost httpPost = new HttpPost(uri);

			// accept header
			httpPost.setHeader("Accept", "application/xml");

			// content type
			ContentType ct = ContentType.create("application/xml", "UTF-8");

			// request
			HttpEntity requestEntity = new JaxbEntity(closeRequest, ct);
			httpPost.setEntity(requestEntity);

			// execute
			HttpResponse response = httpClient.execute(httpPost);

			// http status
			int statusCode = response.getStatusLine().getStatusCode();

			// response
			HttpEntity responseEntity = response.getEntity();

			if (statusCode != HttpStatus.SC_OK) {
				String responseBody = EntityUtils.toString(responseEntity, "UTF-8");
				String message = new StringBuilder().append("Close operation failed with HTTP status code ")
						.append(statusCode).append("\r\n").append("Response body:\r\n").append(responseBody)
						.toString();
				throw new OdbcProxyException(message);
			}

			try (InputStream is = responseEntity.getContent()) {
				// parse response
				JAXBContext jaxbContext = JAXBContext.newInstance(CloseResponse.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				result = (CloseResponse) unmarshaller.unmarshal(is);
			}
		}
		catch (OdbcProxyException x) {
			throw x;
		}
		catch (Exception x) {
			throw new OdbcProxyException("ODBC proxy close error", x);
		}
		finally {
			// This checks the field, not the local variable in the try block. The shutdown runs
			// whether the close request succeeded or threw. Clearing the field makes the next
			// operation build a fresh client.
			if (httpClient != null ) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
		}

		return result;
	}

	/**
	 * Execute a SQL SELECT query and return the result.
	 * 
	 * @param connectionID
	 *            (required) Connection ID returned from the connect method.
	 * @param query
	 *            (required) SQL SELECT string.
	 * @return SelectResponse object
	 */
	public SelectResponse select(String connectionID, String query) {
		SelectResponse result = null;

		// Both arguments are checked before any request is built, so a blank query never reaches
		// the server.
		if (StringUtils.isBlank(connectionID)) {
			throw new IllegalStateException("connectionID is blank.");
		}
		if (StringUtils.isBlank(query)) {
			throw new IllegalStateException("query is blank.");
		}

		try {
			// select details
			SelectRequest selectRequest = new SelectRequest();
			selectRequest.setConnectionID(connectionID);
			selectRequest.setQuery(query);

			// build URI
			URI uri = getBaseUri().resolve("select");

			// http client
			HttpClient httpClient = getHttpClient();

			// http method
			HttpPost httpPost = new HttpPost(uri);

			// accept header
			httpPost.setHeader("Accept", "application/xml");

			// content type
			ContentType ct = ContentType.create("application/xml", "UTF-8");

			// request
			HttpEntity requestEntity = new JaxbEntity(selectRequest, ct);
			httpPost.setEntity(requestEntity);

			// execute
			HttpResponse response = httpClient.execute(httpPost);

			// http status
			int statusCode = response.getStatusLine().getStatusCode();

			// response
			HttpEntity responseEntity = response.getEntity();

			// A non-200 reply throws here instead of returning a SelectResponse.
			if (statusCode != HttpStatus.SC_OK) {
				String responseBody = EntityUtils.toString(responseEntity, "UTF-8");
				String message = new StringBuilder().append("Select operation failed with HTTP status code ")
						.append(statusCode).append("\r\n").append("Response body:\r\n").append(responseBody)
						.toString();
				throw new OdbcProxyException(message);
			}

			try (InputStream is = responseEntity.getContent()) {
				// parse response
				JAXBContext jaxbContext = JAXBContext.newInstance(SelectResponse.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				result = (SelectResponse) unmarshaller.unmarshal(is);
			}
		}
		catch (OdbcProxyException x) {
			throw x;
		}
		catch (Exception x) {
			throw new OdbcProxyException("ODBC proxy select error", x);
		}

		return result;
	}

	/**
	 * Execute a SQL query which does not return output. INSERT, UPDATE and DELETE
	 * queries are executed by this method.
	 * 
	 * @param connectionID
	 *            (required) Connection ID returned from the connect method.
	 * @param query
	 *            (required) SQL INSERT, UPDATE or DELETE string.
	 * @return ExecuteResponse object
	 */
	public ExecuteResponse execute(String connectionID, String query) {
		ExecuteResponse result = null;

		if (StringUtils.isBlank(connectionID)) {
			throw new IllegalStateException("connectionID is blank.");
		}
		if (StringUtils.isBlank(query)) {
			throw new IllegalStateException("query is blank.");
		}

		try {
			// execute details
			ExecuteRequest executeRequest = new ExecuteRequest();
			executeRequest.setConnectionID(connectionID);
			executeRequest.setQuery(query);

			// build URI
			URI uri = getBaseUri().resolve("execute");

			// http client
			HttpClient httpClient = getHttpClient();

			// http method
			HttpPost httpPost = new HttpPost(uri);

			// accept header
			httpPost.setHeader("Accept", "application/xml");

			// content type
			ContentType ct = ContentType.create("application/xml", "UTF-8");

			// request
			HttpEntity requestEntity = new JaxbEntity(executeRequest, ct);
			httpPost.setEntity(requestEntity);

			// execute
			HttpResponse response = httpClient.execute(httpPost);

			// http status
			int statusCode = response.getStatusLine().getStatusCode();

			// response
			HttpEntity responseEntity = response.getEntity();

			// A non-200 reply throws here, so callers see an ExecuteResponse only for status 200.
			if (statusCode != HttpStatus.SC_OK) {
				String responseBody = EntityUtils.toString(responseEntity, "UTF-8");
				String message = new StringBuilder().append("Execute operation failed with HTTP status code ")
						.append(statusCode).append("\r\n").append("Response body:\r\n").append(responseBody)
						.toString();
				throw new OdbcProxyException(message);
			}

			try (InputStream is = responseEntity.getContent()) {
				// parse response
				JAXBContext jaxbContext = JAXBContext.newInstance(ExecuteResponse.class);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				result = (ExecuteResponse) unmarshaller.unmarshal(is);
			}
		}
		catch (OdbcProxyException x) {
			throw x;
		}
		catch (Exception x) {
			throw new OdbcProxyException("ODBC proxy execute error", x);
		}

		return result;
	}

	/**
	 * Lazily creates the client on first use. It is kept for later calls until close shuts it down
	 * and clears the field.
	 */
	private HttpClient getHttpClient() throws KeyManagementException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, URISyntaxException {
		if (httpClient == null) {
			HttpClientHelper httpClientHelper = new HttpClientHelper();
			httpClient = httpClientHelper.getHttpClient();
		}
		return httpClient;
	}

	/**
	 * @return base URI.
	 */
	public URI getBaseUri() {
		return baseUri;
	}

	/**
	 * @param baseUri
	 *            new base URI.
	 */
	public void setBaseUri(URI baseUri) {
		this.baseUri = baseUri;
	}

	/**
	 * @param baseUri
	 *            new base URI.
	 * @throws URISyntaxException
	 *             if the URI is not valid.
	 */
	public void setBaseUri(String baseUri) throws URISyntaxException {
		if (!baseUri.endsWith("/")) {
			baseUri += "/";
		}
		this.baseUri = new URI(baseUri);
	}
}
