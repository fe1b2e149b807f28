// Stand-in for a Firebase encoders field property: the Protobuf annotation value (AtProtobuf's ProtobufImpl).
package com.google.firebase.encoders.proto;

public class ProtobufImpl {
}
