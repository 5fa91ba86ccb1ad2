/*
 * Supplies album folders to an Android list view, showing each folder's name, its image count and
 * a marker on the row at selectedPosition. The adapter reads the folders list and selectedPosition
 * directly, so after changing either the caller must refresh the list through the BaseAdapter
 * change notification. getFolders builds a one-folder list, named from a string resource, when the
 * adapter holds none.
 */
package app.imagepicker.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.ImageLoader.IdResources;
import app.res.ImageLoader.LayoutResources;
import app.res.StringIds;

import java.util.ArrayList;

/**
 * 目录数据适配器
 */
public final class AlbumFolderAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public int selectedPosition = 0;

    public ArrayList<AlbumFolder> folders;

    /**
     * A list passed to the constructor is returned unchanged; only a null list is replaced, and
     * the new one then backs getCount and getView.
     */
    public final ArrayList<AlbumFolder> getFolders(Context context) {
        if (folders == null) {
            folders = new ArrayList<>();
            AlbumFolder allImageFolder = new AlbumFolder(context.getString(StringIds.album_fbls_choose_title));
            folders.add(allImageFolder);
        }
        return folders;
    }

    public AlbumFolderAdapter(Context context, ArrayList<AlbumFolder> list) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        folders = list;
    }

    @Override
    public final int getCount() {
        return folders.size();
    }

    @Override
    public final Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;
        // A new row is inflated with its holder attached as a tag, while a recycled row reuses
        // that holder and skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutResources.album_fbls_class_item, parent, false);
            holder = new FolderViewHolder(convertView);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }
        AlbumFolder folder = folders.get(position);
        holder.nameView.setText(folder.name);
        // A null image list becomes an empty one, so the count shows 0 instead of throwing.
        if (folder.images == null) {
            folder.images = new ArrayList<>();
        }
        holder.sizeView.setText(String.valueOf(folder.images.size()));
        holder.indicatorView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public final class FolderViewHolder {

        public TextView nameView;
        public TextView sizeView;
        public ImageView indicatorView;

        public FolderViewHolder(View view) {
            ImageView coverView = view.findViewById(IdResources.cover);
            nameView = view.findViewById(IdResources.name);
            sizeView = view.findViewById(IdResources.size);
            indicatorView = view.findViewById(IdResources.indicator);
            view.setTag(this);
        }
    }
}
