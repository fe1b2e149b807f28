// Stand-in for Firebase encoders' Protobuf annotation type (used as a map key).
package com.google.firebase.encoders.proto;

public class Protobuf {
}
