/*
 * Entry point that runs the one proxy client session test.
 */
package net.nordevik.odbcproxyclient;

public class Main {

	public static void main(String[] args) {
		OdbcProxyClientTest t = new OdbcProxyClientTest();
		t.test1();
	}

}
