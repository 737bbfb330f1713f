/*
 * Reads and builds a table that holds two ints (type and id) and six strings. It follows the same
 * rules as the other tables: a missing int reads as 0 and a missing string reads as null. Every
 * string must be created before startSc or createSc, and fields can be added in any order between
 * startSc and endSc.
 */
package in.brideno.gre.model.sc;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Sc extends Table {
  public static Sc getRootAsSc(ByteBuffer _bb) { return getRootAsSc(_bb, new Sc()); }
  public static Sc getRootAsSc(ByteBuffer _bb, Sc obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Sc __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * type uses slot 4 (field 0) and id uses slot 6 (field 1). With no stored value, each reads as
   * 0.
   */
  public int type() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int id() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String q() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer qAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * Unlike Qa, where a() is an int, field a here is a string at slot 10.
   */
  public String a() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String o1() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o1AsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String o2() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o2AsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String o3() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer o3AsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String ex() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer exAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  /**
   * Reserves vtable room for 8 fields, which matches the highest index, 7, used by addEx.
   */
  public static void startSc(FlatBufferBuilder builder) { builder.startObject(8); }
  /**
   * A value of 0 equals the default, so the builder writes nothing for it, and type() still
   * returns 0.
   */
  public static void addType(FlatBufferBuilder builder, int type) { builder.addInt(0, type, 0); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(1, id, 0); }
  public static void addQ(FlatBufferBuilder builder, int QOffset) { builder.addOffset(2, QOffset, 0); }
  public static void addA(FlatBufferBuilder builder, int AOffset) { builder.addOffset(3, AOffset, 0); }
  public static void addO1(FlatBufferBuilder builder, int O1Offset) { builder.addOffset(4, O1Offset, 0); }
  public static void addO2(FlatBufferBuilder builder, int O2Offset) { builder.addOffset(5, O2Offset, 0); }
  public static void addO3(FlatBufferBuilder builder, int O3Offset) { builder.addOffset(6, O3Offset, 0); }
  public static void addEx(FlatBufferBuilder builder, int ExOffset) { builder.addOffset(7, ExOffset, 0); }
  public static int endSc(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }

  public static int createSc(FlatBufferBuilder builder,
      int type,
      int id,
      int QOffset,
      int AOffset,
      int O1Offset,
      int O2Offset,
      int O3Offset,
      int ExOffset) {
    // Fields are added from the highest index down. The slot each one lands in depends only on its
    // index.
    builder.startObject(8);
    Sc.addEx(builder, ExOffset);
    Sc.addO3(builder, O3Offset);
    Sc.addO2(builder, O2Offset);
    Sc.addO1(builder, O1Offset);
    Sc.addA(builder, AOffset);
    Sc.addQ(builder, QOffset);
    Sc.addId(builder, id);
    Sc.addType(builder, type);
    return Sc.endSc(builder);
  }
}
