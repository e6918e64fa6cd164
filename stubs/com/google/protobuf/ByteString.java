// Stand-in for protobuf, which only other kinds of app.async.DispatchTask use: only the members they call, no
// behaviour.
package com.google.protobuf;

public class ByteString {
}
