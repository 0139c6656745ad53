/*
 * A frame layout that inflates a layout with an image and a title into itself, then fills them
 * from the emptyCaption and emptyImage XML attributes when those are set. Every constructor passes
 * through initView, so the child views exist before any setter runs. setEmptyImage and
 * setEmptyType can later replace the image, and setEmptyType also clears the title.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

/**
 * A placeholder view with an image and a title, shown when data is empty
 */
public class EmptyView extends FrameLayout {
    private OnEmptyListener listener;
    private ImageView emptyImage;
    private TextView emptyTitle;

    public EmptyView(Context context) {
        super(context);
        initView(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With attachToRoot set to true, the layout's children are added directly under this
        // frame. getLayout is public, so a subclass can supply another layout, but that layout
        // must still contain both ids or the lookups below return null.
        LayoutInflater.from(context).inflate(getLayout(), this, true);
        emptyImage = findViewById(R.id.iv_empty_image);
        emptyTitle = findViewById(R.id.iv_empty_title);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        // index 0: title text, index 1: image
        CharSequence title = a.getText(R.styleable.EmptyView_emptyCaption);
        // An attribute that is not set leaves whatever the inflated layout already shows.
        if(title!=null){
            emptyTitle.setText(title);
        }
        Drawable image = a.getDrawable(R.styleable.EmptyView_emptyImage);
        if(image!=null){
            emptyImage.setImageDrawable(image);
        }
        // Recycling returns the TypedArray to the system pool, so it has to come after both reads.
        a.recycle();
    }

    private int getNoBodyImgResId(){
        return 0;
    }

    public int getLayout(){
        return R.layout.app_layout_empty;
    }

    public void setEmptyImage(int resId) {
        try {
            emptyImage.setImageResource(resId);
        }catch (OutOfMemoryError e){
        }
    }

    public void setEmptyType(int emptyType) {
        int imageId = getNoBodyImgResId();
        // Case 0 and the default both leave imageId at the getNoBodyImgResId value, so every type
        // ends up with the same image.
        switch (emptyType) {
            case 0:
                imageId = getNoBodyImgResId();
                break;
            default:
                break;
        }
        setEmptyImage(imageId);
        emptyTitle.setText("");
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        this.listener = listener;
    }

    public interface OnEmptyListener {
    }
}
