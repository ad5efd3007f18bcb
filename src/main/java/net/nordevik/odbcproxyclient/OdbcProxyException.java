package net.nordevik.odbcproxyclient;

/**
 * Unchecked, so callers need not declare it. It wraps transport and parsing failures, and carries
 * the status code and body of non-200 replies.
 */
public class OdbcProxyException extends RuntimeException {
    private static final long serialVersionUID = 4654233408621159574L;

    /**
     * Initializes a new instance of the OdbcProxyException class.
     */
    public OdbcProxyException() {
        super();
    }

    /**
     * Initializes a new instance of the OdbcProxyException class with a message and an inner
     * exception.
     * 
     * @param message
     *            The message for the exception.
     * @param inner
     *            The inner exception.
     */
    public OdbcProxyException(final String message, final Throwable inner) {
        super(message, inner);
    }

    /**
     * Initializes a new instance of the OdbcProxyException class with a message but no inner
     * exception.
     * 
     * @param message
     *            The message for the exception.
     */
    public OdbcProxyException(final String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the OdbcProxyException class with an inner exception but no
     * message.
     * 
     * @param inner
     *            The inner exception.
     */
    public OdbcProxyException(final Throwable inner) {
        super(inner);
    }
}
