/*
 * Supplies ViewPager pages built from a list of ScreenItem. instantiateItem inflates a page, fills
 * it from the item at that position, adds it to the container and returns the page view itself as
 * the page's key object. isViewFromObject and destroyItem both rely on that key being the view.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mivirel.ummahnetwork.Models.ScreenItem;
import com.mivirel.ummahnetwork.R;

import java.util.List;

/**
 * The intro's pages: one page per ScreenItem with its picture, title and description.
 */
public class IntroPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<ScreenItem> screenItems;

    public IntroPagerAdapter(Context context, List<ScreenItem> screenItems) {
        this.context = context;
        this.screenItems = screenItems;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached because the page is added to container explicitly below.
        View page = LayoutInflater.from(context).inflate(R.layout.intro_screen_item, container, false);
        ScreenItem item = screenItems.get(position);
        ((ImageView) page.findViewById(R.id.intro_img)).setImageResource(item.getScreenImg());
        ((TextView) page.findViewById(R.id.intro_title)).setText(item.getTitle());
        ((TextView) page.findViewById(R.id.intro_description)).setText(item.getDescription());
        container.addView(page);
        return page;
    }

    @Override
    public int getCount() {
        return screenItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the key
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }
}
