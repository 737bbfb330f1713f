/*
 * Reads and builds a FlatBuffers table that holds six strings and one int. Each reader asks
 * __offset for its field's vtable slot, and a zero result means the field is absent, so the string
 * readers return null and a() returns 0. To write a table, create the strings first, then call
 * startQas, the add methods, and endQas, or do it all with createQas. The builder does not allow
 * one object to be built while another is open, so the strings cannot be created after startQas.
 */
package in.brideno.gre.model.rc;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Qa extends Table {
  public static Qa getRootAsQas(ByteBuffer _bb) { return getRootAsQas(_bb, new Qa()); }
  /**
   * The int at the buffer's position is the distance to the root table. For example, with position
   * 0 and a stored value of 12, the table starts at byte 12. FlatBuffers data is little-endian, so
   * the byte order is set before the read.
   */
  public static Qa getRootAsQas(ByteBuffer _bb, Qa obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Qa __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable slots start at 4 and go up by 2 for each field, so field n sits at slot 4 + 2n. q is
   * field 0 at slot 4, and a() at slot 16 is field 6, which matches addA's index 6.
   */
  public String q() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's raw UTF-8 bytes as a view into the buffer, without decoding them.
   */
  public ByteBuffer qAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String o1() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o1AsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String o2() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o2AsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String o3() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o3AsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String o4() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o4AsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String o5() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o5AsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public int a() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public static void startQas(FlatBufferBuilder builder) { builder.startObject(7); }
  public static void addQ(FlatBufferBuilder builder, int QOffset) { builder.addOffset(0, QOffset, 0); }
  public static void addO1(FlatBufferBuilder builder, int O1Offset) { builder.addOffset(1, O1Offset, 0); }
  public static void addO2(FlatBufferBuilder builder, int O2Offset) { builder.addOffset(2, O2Offset, 0); }
  public static void addO3(FlatBufferBuilder builder, int O3Offset) { builder.addOffset(3, O3Offset, 0); }
  public static void addO4(FlatBufferBuilder builder, int O4Offset) { builder.addOffset(4, O4Offset, 0); }
  public static void addO5(FlatBufferBuilder builder, int O5Offset) { builder.addOffset(5, O5Offset, 0); }
  /**
   * With a default of 0, the builder leaves a zero A out of the table, and a() then returns 0
   * anyway.
   */
  public static void addA(FlatBufferBuilder builder, int A) { builder.addInt(6, A, 0); }
  public static int endQas(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }

  public static int createQas(FlatBufferBuilder builder,
      int QOffset,
      int O1Offset,
      int O2Offset,
      int O3Offset,
      int O4Offset,
      int O5Offset,
      int A) {
    // Each value's slot comes from its field index, not from when it is added, so adding the
    // fields last-to-first still gives the same layout.
    builder.startObject(7);
    Qa.addA(builder, A);
    Qa.addO5(builder, O5Offset);
    Qa.addO4(builder, O4Offset);
    Qa.addO3(builder, O3Offset);
    Qa.addO2(builder, O2Offset);
    Qa.addO1(builder, O1Offset);
    Qa.addQ(builder, QOffset);
    return Qa.endQas(builder);
  }
}
