package net.nordevik.odbcproxyclient;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Creates the HTTP client used by OdbcProxyClient.
 */
public class HttpClientHelper {

	/**
	 * @return a new HTTP client; shut it down by its connection manager.
	 */
	public HttpClient getHttpClient() {
		// Each call makes a new client with its own connection pool.
		return HttpClients.createDefault();
	}
}
