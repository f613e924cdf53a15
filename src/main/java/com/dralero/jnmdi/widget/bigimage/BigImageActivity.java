/*
 * The images extra feeds a pager whose pages are ImageViews built on demand and filled by Glide. A
 * page listener keeps the "n/size" counter in step with the selected page. The bean's position
 * chooses both the first page and the first counter text.
 */
package com.dralero.jnmdi.widget.bigimage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralero.jnmdi.R;

/**
 * Full-screen viewer for the "imgs" extra (an ImagesBean): swipe between the images, starting at
 * its position; a tap closes it.
 */
public class BigImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimage);
        ImagesBean bean = (ImagesBean) getIntent().getSerializableExtra("imgs");
        TextView tvIndex = findViewById(R.id.tvIndex);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The pager counts the list, while the counter's total comes from getSize, so the
                // sender sets size to this list's length.
                return bean.getImgs().size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigImageActivity.this);
                // A tap on any page closes the viewer.
                imageView.setOnClickListener(v -> finish());
                Glide.with(BigImageActivity.this).load(bean.getImgs().get(position).getUrl()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view is dropped, and instantiateItem builds and loads a fresh one when the
                // page returns.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first page reads "1/size".
                tvIndex.setText((position + 1) + "/" + bean.getSize());
            }
        });
        viewPager.setCurrentItem(bean.getPosition());
        // setCurrentItem fires onPageSelected only when the page changes, so for position 0 no
        // callback comes and the counter is set here.
        tvIndex.setText((bean.getPosition() + 1) + "/" + bean.getSize());
    }
}
