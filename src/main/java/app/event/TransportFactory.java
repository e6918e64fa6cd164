/*
 * Creates a Transport from a string, an Encoding and a Function3.
 */
package app.event;

import transport.Transport;

public interface TransportFactory {
    Transport newTransport(String str, Encoding encoding, Function3 function3);
}
