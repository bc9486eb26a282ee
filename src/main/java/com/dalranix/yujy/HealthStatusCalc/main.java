/*
 * Serves as the app's menu: a list filled from the main_list array, where a tap starts the
 * activity for that row. Only the row's position is used, so the order of items in the array must
 * match the switch in onListItemClick.
 */
package com.dalranix.yujy.HealthStatusCalc;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class main extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(
				this,
				R.array.main_list,
				android.R.layout.simple_list_item_1);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent i;
		// Position 0 opens about and positions 1 to 5 open the calculator screens. Any other
		// position returns without starting anything, so extra array items do nothing.
		switch (position) {
		case 0:
			i = new Intent(this, about.class);
			break;
		case 1:
			i = new Intent(this, weight_index.class);
			break;
		case 2:
			 i = new Intent(this, ideal_weight.class);
			 break;
		case 3:
			 i = new Intent(this, bfr.class);
			 break;
		case 4:
			i = new Intent(this, whr.class);
			break;
		case 5:
			 i = new Intent(this, mr.class);
			 break;
		default:
			return;
		}
		startActivity(i);

	}
}
