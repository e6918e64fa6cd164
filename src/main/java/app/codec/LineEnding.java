package app.codec;

/**
 * Line ending types used to detect or set line ending.
 */
public enum LineEnding {

    /**
     * Carriage return (a.k.a \r, CR)
     */
    CR,

    /**
     * Carriage return + Line feed (a.k.a \r\n, CRLF)
     */
    CRLF,

    /**
     * Line feed (a.k.a \n, LF)
     */
    LF;
}
