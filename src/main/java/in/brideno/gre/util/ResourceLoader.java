/*
 * Reads raw resources into byte arrays and turns the rc and sc resources into lists of entries.
 * Each loader wraps the bytes in a ByteBuffer, reads the root container and copies its entries by
 * index into a list presized to the count.
 */
package in.brideno.gre.util;

import android.content.Context;

import in.brideno.gre.R;
import in.brideno.gre.model.rc.Rc;
import in.brideno.gre.model.rc.RcList;
import in.brideno.gre.model.sc.Sc;
import in.brideno.gre.model.sc.ScList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {

    public static List<Rc> loadRcList(Context context) {
        RcList rcListContainer = RcList.getRootAsRcList(ByteBuffer.wrap(readRawResource(context, R.raw.rc)));
        int size = rcListContainer.rcLength();
        List<Rc> rcList = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            rcList.add(rcListContainer.rc(i));
        }

        return rcList;
    }

    public static byte[] readRawResource(Context context, int rId) {
        byte[] byteArray = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(rId);
            // The buffer is sized from available() before reading, and reads repeat until the
            // stream reports its end; an IOException is swallowed, leaving null if it happens
            // before allocation.
            byteArray = new byte[inputStream.available()];
            while (inputStream.read(byteArray) != -1) ;
        } catch (IOException ignored) {
        } finally {
            // Closing in finally releases the stream on both paths; a failure while closing is
            // ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return byteArray;
    }

    public static List<Sc> loadScList(Context context) {
        ScList scListContainer = ScList.getRootAsScList(ByteBuffer.wrap(readRawResource(context, R.raw.sc)));
        int size = scListContainer.scLength();
        List<Sc> scList = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            scList.add(scListContainer.sc(i));
        }

        return scList;
    }

}
