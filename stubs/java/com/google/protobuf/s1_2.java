// Stand-in for com.google.protobuf.s1_2, an R8-renamed type of the protobuf runtime (the map field
// schema; the original class is not available). Only u1.java names it, as a type; it has no members.
package com.google.protobuf;

interface s1_2 {
}
