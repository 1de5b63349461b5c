package model;

import com.draleza.project.managers.backblaze.CloudStorageManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fields of a content item (see ContentItem): a view over its JSON object, which stays the
 * source of truth (stats are merged into it and it is written back as is). Fields, with the JSON key:
 * id "id", group "type" (defaults to the category; skins of one pack share it), "category",
 * "subcategories" [names], "name", "title", "description", "info", "image", "images" [paths],
 * "file" (bucket path), bundles "map" and "skin", "package", "key", "price" (coins, 0 = free),
 * "downloads"/"likes" (-1 = no stats), "fake_downloads", "size" (KB), "versions" [minor versions],
 * "version_name", "tags" [ints], "best", "recommended", "priority", "marker", "rating", "date"
 * (unix seconds), "local".
 */
public class ContentItemFields {

    private final JSONObject json;

    public ContentItemFields(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getItemId() {
        return getId();
    }

    public String getType() {
        return json.optString("type", getCategory());
    }

    public String getGroupId() {
        return getType();
    }

    public String getKey() {
        return json.optString("key", getType() + getId());
    }

    public String getCategory() {
        return json.optString("category");
    }

    public List<String> getSubCategories() {
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("subcategories");
        if (array != null) for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        return list;
    }

    public String getName() {
        return json.optString("name");
    }

    public String getTitle() {
        return json.optString("title", getName());
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getInfo() {
        return json.optString("info");
    }

    public String getImageUrl() {
        return json.optString("image");
    }

    /** The item's screenshots (bucket paths); called off the main thread. */
    public List<String> loadImageList() {
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("images");
        if (array != null) for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        return list;
    }

    public String getFileUrl() {
        return json.optString("file");
    }

    public String getMapPath() {
        return json.optString("map");
    }

    public String getSkinPath() {
        return json.optString("skin");
    }

    public String getPackageName() {
        return json.optString("package");
    }

    public int getPrice() {
        return json.optInt("price", 0);
    }

    public boolean isPaid() {
        return getPrice() != 0;
    }

    public boolean isPaidItem() {
        return isPaid();
    }

    public int getDownloads() {
        return json.optInt("downloads", -1);
    }

    public int getLikes() {
        return json.optInt("likes", -1);
    }

    public int getFakeDownloads() {
        return json.optInt("fake_downloads", 0);
    }

    /** File size in KB. */
    public double getFileSize() {
        return json.optDouble("size", 0);
    }

    public double getSize() {
        return getFileSize();
    }

    public double getWeight() {
        return getFileSize();
    }

    /** The size as shown on a tile ("" when unknown). */
    public String getFileWeight() {
        double size = getFileSize();
        if (size <= 0) return "";
        return size >= 1024 ? String.format(Locale.US, "%.1f MB", size / 1024) : String.format(Locale.US, "%d KB", (int) size);
    }

    public List<Integer> getVersions() {
        return intList("versions");
    }

    public boolean supportsVersion(int version) {
        return getVersions().contains(version);
    }

    public String getVersionName() {
        return json.optString("version_name");
    }

    public String getVersion() {
        return getVersionName();
    }

    public List<Integer> getTags() {
        return intList("tags");
    }

    public boolean isBest() {
        return json.optBoolean("best");
    }

    public boolean isRecommended() {
        return json.optBoolean("recommended");
    }

    public int getPriority() {
        return json.optInt("priority", 0);
    }

    public String getMarker() {
        return json.optString("marker");
    }

    public double getSortValue() {
        return json.optDouble("rating", 0);
    }

    public long getTimestamp() {
        return json.optLong("date", 0);
    }

    public long getDate() {
        return getTimestamp();
    }

    public boolean isLocal() {
        return json.optBoolean("local");
    }

    /** Whether the item's file has been fetched into the cache. */
    public boolean isDownloaded() {
        return !getFileUrl().isEmpty() && CloudStorageManager.INSTANCE.getCachedFile(getFileUrl()).exists();
    }

    private List<Integer> intList(String key) {
        List<Integer> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        if (array != null) for (int i = 0; i < array.length(); i++) list.add(array.optInt(i));
        return list;
    }
}
