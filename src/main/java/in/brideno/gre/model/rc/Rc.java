/*
 * Reads and builds a table that holds an int id, a string p, and a vector of Qa tables. The p
 * string and the qas vector have to be finished in the builder before startRc or createRc is
 * called. Each vector element is a 4-byte offset to a Qa table.
 */
package in.brideno.gre.model.rc;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Rc extends Table {
  public static Rc getRootAsRc(ByteBuffer _bb) { return getRootAsRc(_bb, new Rc()); }
  public static Rc getRootAsRc(ByteBuffer _bb, Rc obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Rc __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public int id() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String p() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public Qa qas(int j) { return qas(new Qa(), j); }
  /**
   * __vector gives the start of the element data. Element j is found at that start plus j*4 and is
   * followed by __indirect, so j = 2 reads the offset at byte 8. j must be below qasLength().
   */
  public Qa qas(Qa obj, int j) { int o = __offset(8); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int qasLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }

  public static void startRc(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(0, id, 0); }
  public static void addP(FlatBufferBuilder builder, int pOffset) { builder.addOffset(1, pOffset, 0); }
  public static void addQas(FlatBufferBuilder builder, int qasOffset) { builder.addOffset(2, qasOffset, 0); }
  /**
   * The builder writes backwards, so looping from the last item to the first leaves data[0] at the
   * front of the finished vector. The arguments mean 4-byte elements, aligned to 4 bytes.
   */
  public static int createQasVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call, the caller adds the offsets in reverse order and then calls
   * builder.endVector().
   */
  public static void startQasVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endRc(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }

  public static int createRc(FlatBufferBuilder builder,
      int id,
      int pOffset,
      int qasOffset) {
    // The qasOffset vector and the pOffset string must already be complete before this call opens
    // the table.
    builder.startObject(3);
    Rc.addQas(builder, qasOffset);
    Rc.addP(builder, pOffset);
    Rc.addId(builder, id);
    return Rc.endRc(builder);
  }
}
