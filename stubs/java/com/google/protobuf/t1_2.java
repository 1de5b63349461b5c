// Stand-in for com.google.protobuf.t1_2, an R8-renamed class of the protobuf runtime (the lite map
// field schema; the original class is not available). u1.java only creates it as an s1_2.
package com.google.protobuf;

final class t1_2 implements s1_2 {
}
