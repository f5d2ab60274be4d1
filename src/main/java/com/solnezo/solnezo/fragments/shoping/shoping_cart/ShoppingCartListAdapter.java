/*
 * Feeds a list of Product objects to the cart ListView. getView inflates a new cart_product_item
 * row on each call and ignores the recycled view argument. It binds the row through ProductHolder,
 * writes quantity, name, brand and price, and loads the image with Picasso. The row's sum and
 * subtract buttons call updateProductQuantity on the fragment held by Constants.getActiveFragment,
 * passing the product's id, its EAN, and true or false. A new adapter is built for each cart
 * reply.
 */
package com.solnezo.solnezo.fragments.shoping.shoping_cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.model.Product;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

final class ShoppingCartListAdapter extends BaseAdapter {

	/**
	 * The constructor stores the list it is given as is; a null list makes getCount throw
	 * NullPointerException.
	 */
	private ArrayList<Product> products;

	ShoppingCartListAdapter(ArrayList<Product> products) {
		this.products = products;
	}

	public final Product getProduct(int position) {
		return this.products.get(position);
	}

	public final int getCount() {
		return this.products.size();
	}

	public final Object getItem(int position) {
		return this.getProduct(position);
	}

	public final long getItemId(int pos) {
		// The id is just the position, so ids carry no product identity and change when the list
		// changes.
		return pos;
	}

	public final View getView(final int position, View view, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated and bound on every call, so no holder is reused between rows.
		View v = inflater.inflate(R.layout.cart_product_item, parent, false);
		ProductHolder holder = new ProductHolder(v);

		// Stores the holder as the row's tag, although getView never reads it back.
		v.setTag(holder);
		holder.productQuantity.setText(String.valueOf(this.getProduct(position).getQuantity()));
		holder.productName.setText(this.getProduct(position).getName());
		// With a currency and a positive price, the price is formatted by
		// StringUtils.setAsMoneyAmount. Without a currency, a positive price is shown as a plain
		// number. A price of 0 or below leaves the layout's default text.
		if (this.getProduct(position).getCurrency() != null && this.getProduct(position).getPrice() > 0) {
			holder.productPrice.setText(StringUtils.setAsMoneyAmount(this.getProduct(position).getPrice(), this.getProduct(position).getCurrency()));
		} else if (this.getProduct(position).getPrice() > 0) {
			holder.productPrice.setText(String.valueOf(this.getProduct(position).getPrice()));
		}

		holder.productBrand.setText(this.getProduct(position).getBrand());
		holder.sumButton.setOnClickListener(new View.OnClickListener() {

			// The cast requires the active fragment to be a ShoppingCartFragment, which registers
			// itself in onCreateView; any other active fragment makes this throw
			// ClassCastException.
			public final void onClick(View v) {
				((ShoppingCartFragment) Constants.getActiveFragment()).updateProductQuantity(ShoppingCartListAdapter.this.getProduct(position).getId(), ShoppingCartListAdapter.this.getProduct(position).getEan(), true);
			}
		});
		holder.subtractButton.setOnClickListener(new View.OnClickListener() {

			public final void onClick(View v) {
                ((ShoppingCartFragment)Constants.getActiveFragment()).updateProductQuantity(ShoppingCartListAdapter.this.getProduct(position).getId(), ShoppingCartListAdapter.this.getProduct(position).getEan(), false);
			}
		});
		// Picasso loads the image asynchronously into the row's ImageView.
		Picasso.with(parent.getContext()).load(this.getProduct(position).getImage()).into(holder.productImage);
		return v;
	}

	/**
	 * ButterKnife fills these package-private fields through
	 * ShoppingCartListAdapter$ProductHolder_ViewBinding.
	 */
	class ProductHolder {

		@BindView(R.id.shopping_cart_item_product_quantity)
		TextView productQuantity;

		@BindView(R.id.shopping_cart_item_product_name)
		TextView productName;

		@BindView(R.id.shopping_cart_item_product_brand)
		TextView productBrand;

		@BindView(R.id.shopping_cart_item_sub_button)
		ImageButton subtractButton;

		@BindView(R.id.shopping_cart_item_sum_button)
		ImageButton sumButton;

		@BindView(R.id.no_show_item_product_image)
		ImageView productImage;

		@BindView(R.id.shopping_cart_item_product_price)
		TextView productPrice;

		/**
		 * Binding in the constructor means every field is set before getView touches it.
		 */
		private ProductHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
