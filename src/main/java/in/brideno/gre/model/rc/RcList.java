/*
 * Acts as the root table of an Rc buffer and holds a single vector of Rc tables. To read, call
 * getRootAsRcList on the buffer and then index the tables with rc(j) and rcLength(). To write,
 * build each Rc, put them in a vector with createRcVector, wrap it with createRcList, and end with
 * finishRcListBuffer.
 */
package in.brideno.gre.model.rc;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class RcList extends Table {
  public static RcList getRootAsRcList(ByteBuffer _bb) { return getRootAsRcList(_bb, new RcList()); }
  public static RcList getRootAsRcList(ByteBuffer _bb, RcList obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public RcList __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Rc rc(int j) { return rc(new Rc(), j); }
  /**
   * Works the same way as Rc.qas: it reads the offset stored at 4*j into the vector and follows it
   * to the table. j must be below rcLength().
   */
  public Rc rc(Rc obj, int j) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int rcLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

  public static void startRcList(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addRc(FlatBufferBuilder builder, int rcOffset) { builder.addOffset(0, rcOffset, 0); }
  /**
   * Adds the offsets from last to first so that data[0] ends up as element 0.
   */
  public static int createRcVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startRcVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endRcList(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset at the front of the buffer, which getRootAsRcList reads first. Call
   * this last, after the root table is ended.
   */
  public static void finishRcListBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
  public static int createRcList(FlatBufferBuilder builder,
      int rcOffset) {
    builder.startObject(1);
    RcList.addRc(builder, rcOffset);
    return RcList.endRcList(builder);
  }
}
