/*
 * Acts as the root table of an Sc buffer and holds one vector of Sc tables. To read, call
 * getRootAsScList and then index the tables with sc(j) and scLength(). To write, build each Sc,
 * put them in a vector with createScVector, wrap it with createScList, and call finishScListBuffer
 * last so the root offset is placed at the front.
 */
package in.brideno.gre.model.sc;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ScList extends Table {
  public static ScList getRootAsScList(ByteBuffer _bb) { return getRootAsScList(_bb, new ScList()); }
  public static ScList getRootAsScList(ByteBuffer _bb, ScList obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ScList __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Sc sc(int j) { return sc(new Sc(), j); }
  /**
   * Reads the 4-byte offset at position 4*j in the vector and follows it to table j. j must be
   * below scLength().
   */
  public Sc sc(Sc obj, int j) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int scLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

  public static void startScList(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addSc(FlatBufferBuilder builder, int scOffset) { builder.addOffset(0, scOffset, 0); }
  /**
   * Adds the offsets in reverse because the builder grows backwards, so data[0] ends up as the
   * first element.
   */
  public static int createScVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startScVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endScList(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Must come after endScList, because it writes the offset that getRootAsScList later reads from
   * the start of the buffer.
   */
  public static void finishScListBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
  public static int createScList(FlatBufferBuilder builder,
      int scOffset) {
    builder.startObject(1);
    ScList.addSc(builder, scOffset);
    return ScList.endScList(builder);
  }
}
