/*
 * Each tap adds the tapped area to picked, then either shows that area's children in place of the
 * current list or, at a leaf, returns the whole path. show swaps the list and keeps areas in step
 * with the adapter, so a tap position always maps to the area that was shown.
 */
package cn.ralrotra.client3044419.view;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3044419.BaseActivity;
import unnamed.AreaItem;
import unnamed.CityListInfo;

/**
 * The region picker (action 200005) of the "cityListInfo" extra: a province, then one of its cities,
 * then a district; the path picked goes back as "preCity" with result 10000.
 */
public class WeShopCityPickerView extends ListView {
   private final ArrayList<AreaItem> picked = new ArrayList<AreaItem>();
   private List<CityListInfo.Area> areas;

   public WeShopCityPickerView(BaseActivity activity, Intent intent) {
      super(activity);
      // The extra must be present; its top level is shown first.
      show(((CityListInfo) intent.getSerializableExtra("cityListInfo")).areas);
      setOnItemClickListener((parent, view, position, id) -> {
         CityListInfo.Area area = areas.get(position);
         AreaItem item = new AreaItem();
         item.id = area.id;
         item.name = area.name;
         picked.add(item);
         // Picking a province, a city and then a district with no children leaves three items in
         // picked, in that order.
         if (area.children.isEmpty()) {
            activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", picked));
            activity.finish();
         } else {
            show(area.children);
         }
      });
   }

   private void show(List<CityListInfo.Area> list) {
      areas = list;
      ArrayList<String> names = new ArrayList<String>();
      for (CityListInfo.Area area : list) {
         names.add(area.name);
      }
      setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
   }
}
