/*
 * View binding for an ad card layout that holds typed references to its root card, icon, title,
 * description, text container and download button. The constructor maps the view tree once, then
 * marks the binding dirty and requests a rebind. bind accepts a view only if its tag matches this
 * layout's tag.
 */
package in.brideno.gre.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.brideno.gre.R;

public class AdCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so the binding counts as dirty until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;
    public final TextView description;
    public final Button download;
    public final ImageView icon;
    private final CardView root;
    public final LinearLayout textContainer;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.download, 5);
    }

    public AdCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills six slots from the tree using sViewsWithIds; slot 0 is the root, and each cast
        // below assumes its slot holds a view of that type.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        description = (TextView) bindings[4];
        download = (Button) bindings[5];
        icon = (ImageView) bindings[2];
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        textContainer = (LinearLayout) bindings[1];
        title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending bindings; hasPendingBindings stays true until
            // executeBindings resets the flags to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // The layout has no variables or observed fields to set.
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound variables, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the same lock that invalidateAll uses, so a
        // concurrent invalidation lands either before the read or after the reset.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static AdCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Example: a view whose tag is null fails this check and throws with a message ending in
        // ":null".
        if ("layout/xtra_ad_card_0".equals(view.getTag())) {
            return new AdCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
