package in.brideno.gre.model.sc;

import com.google.a.a_2;
import com.google.a.b_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One field, sc, at vtable offset 4 (slot 0).
 */
@SuppressWarnings("unused")
public final class ScList extends b_2 {
  public static ScList getRootAsScList(ByteBuffer _bb) { return getRootAsScList(_bb, new ScList()); }
  /**
   * Sets the caller's buffer to little-endian; the root table starts at position plus the int
   * stored there.
   */
  public static ScList getRootAsScList(ByteBuffer _bb, ScList obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ScList __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Sc sc(int j) { return sc(new Sc(), j); }
  /**
   * Entries are 4 bytes apart and j is not range-checked; keep it below scLength(). Returns null
   * when the vector is absent.
   */
  public Sc sc(Sc obj, int j) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int scLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }

  public static void startScList(a_2 builder) { builder.f(1); }
  public static void addSc(a_2 builder, int scOffset) { builder.c(0, scOffset, 0); }
  /**
   * Elements are passed from last to first; the 4 matches the stride sc(j) reads.
   */
  public static int createScVector(a_2 builder, int[] data) { builder.a(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.e(data[i]); return builder.b(); }
  public static void startScVector(a_2 builder, int numElems) { builder.a(4, numElems, 4); }
  public static int endScList(a_2 builder) {
    int o = builder.d();
    return o;
  }
  public static void finishScListBuffer(a_2 builder, int offset) { builder.h(offset); }
  public static int createScList(a_2 builder,
      int scOffset) {
    // 1 must match startScList and the single slot.
    builder.f(1);
    ScList.addSc(builder, scOffset);
    return ScList.endScList(builder);
  }
}
