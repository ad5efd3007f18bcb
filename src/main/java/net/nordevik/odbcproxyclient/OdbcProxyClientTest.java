/*
 * Runs one end-to-end session against the proxy: it connects with an ODBC connection string,
 * inserts a row, selects all rows and prints each column, then closes the connection. The
 * connection ID returned by connect is passed to every later call, so the calls must keep this
 * order. Close comes last because it also shuts down the client's HTTP connection manager. Any
 * exception, including OdbcProxyException for a non-200 reply, is caught and its stack trace
 * printed.
 */
package net.nordevik.odbcproxyclient;

import net.nordevik.odbcproxyclient.jaxb.CloseResponse;
import net.nordevik.odbcproxyclient.jaxb.Column;
import net.nordevik.odbcproxyclient.jaxb.ConnectResponse;
import net.nordevik.odbcproxyclient.jaxb.ExecuteResponse;
import net.nordevik.odbcproxyclient.jaxb.Row;
import net.nordevik.odbcproxyclient.jaxb.Rows;
import net.nordevik.odbcproxyclient.jaxb.SelectResponse;
import net.nordevik.odbcproxyclient.jaxb.Value;

public class OdbcProxyClientTest {
	
	public void test1() {
		try {
			OdbcProxyClient proxyClient = new OdbcProxyClient();
			
			// connect
			
			// ODBC connection string example (MS Excel ODBC driver):
			String connectionString = "Driver={Microsoft Excel Driver (*.xls, *.xlsx, *.xlsm, *.xlsb)};DBQ=D:\\UserData\\Documents\\openxml01.xlsx;ReadOnly=False;";
			ConnectResponse connectResponse = proxyClient.connect(connectionString, false);
			// A failed connect still returns normally with isSuccess false, so the error is
			// printed and the session stops before any query.
			if(!connectResponse.isSuccess()) {
				System.out.println(connectResponse.getError());
				return;
			}
			String connectionID = connectResponse.getConnectionID();
			System.out.println("connectionID is " + connectionID);
			System.out.println("connection will be opened till " + connectResponse.getConnectionAutoCloseTime().toGregorianCalendar().getTime());
			
			String query = "insert into [List1$](JKP, Název, Cena, Množství, Výpočet, Datum) values ('TestID', 'TestHeader', 156.95, 99, 17.3, '2012-04-01 08:55:34')";
			ExecuteResponse executeResponse = proxyClient.execute(connectionID, query);

			// The outcome is only printed, so the select below runs even if the insert failed.
			System.out.println(executeResponse.isSuccess());
			System.out.println(executeResponse.getError());
			System.out.println(executeResponse.getAffectedRows());
			
			query = "select * from [List1$]";
			SelectResponse selectResponse = proxyClient.select(connectionID, query);
			Rows rows = selectResponse.getRows();
			if (rows != null) {
				for (Row row : rows.getRow()) {
					System.out.println("-------------------------------------");
					for (Column column : row.getColumn()) {
						String header = column.getHeader();
						Value value = column.getValue();
						// A column with no value element prints as null instead of calling
						// getValue on it.
						if (value == null) {
							System.out.println(header + " = " + value);
						}
						else {
							System.out.println(header + " = " + value.getValue() + " (" + value.getType() + ")");
						}
					}
				}
			}
			
			CloseResponse closeResponse = proxyClient.close(connectionID);
	    	System.out.println("Connection closed: " + closeResponse.isSuccess());			
		}
		catch (Exception x) {
			x.printStackTrace();
		}
	}
}
