package net.nordevik.odbcproxyclient.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the net.nordevik.odbcproxyclient.jaxb package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: net.nordevik.odbcproxyclient.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ConnectRequest }
     * 
     */
    public ConnectRequest createConnectRequest() {
        // @XmlRegistry lets a JAXBContext created from this package name find the bound classes
        // through these create methods. A class added to the package needs a matching method here
        // to be known to such a context. Each call returns a new, empty instance whose references
        // are null and booleans false.
        return new ConnectRequest();
    }

    /**
     * Create an instance of {@link ExecuteRequest }
     * 
     */
    public ExecuteRequest createExecuteRequest() {
        return new ExecuteRequest();
    }

    /**
     * Create an instance of {@link ConnectResponse }
     * 
     */
    public ConnectResponse createConnectResponse() {
        return new ConnectResponse();
    }

    /**
     * Create an instance of {@link CloseRequest }
     * 
     */
    public CloseRequest createCloseRequest() {
        return new CloseRequest();
    }

    /**
     * Create an instance of {@link ExecuteResponse }
     * 
     */
    public ExecuteResponse createExecuteResponse() {
        return new ExecuteResponse();
    }

    /**
     * Create an instance of {@link CloseResponse }
     * 
     */
    public CloseResponse createCloseResponse() {
        return new CloseResponse();
    }

    /**
     * Create an instance of {@link SelectResponse }
     * 
     */
    public SelectResponse createSelectResponse() {
        return new SelectResponse();
    }

    /**
     * Create an instance of {@link Rows }
     * 
     */
    public Rows createRows() {
        return new Rows();
    }

    /**
     * Create an instance of {@link SelectRequest }
     * 
     */
    public SelectRequest createSelectRequest() {
        return new SelectRequest();
    }

    /**
     * Create an instance of {@link Column }
     * 
     */
    public Column createColumn() {
        // Column has no root element of its own, but listing it here still registers it with the
        // context so it can appear nested inside other elements.
        return new Column();
    }

    /**
     * Create an instance of {@link Value }
     * 
     */
    public Value createValue() {
        return new Value();
    }

    /**
     * Create an instance of {@link Row }
     * 
     */
    public Row createRow() {
        return new Row();
    }

}
