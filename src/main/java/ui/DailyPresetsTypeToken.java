package ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * The type of the saved daily list: a list of string maps ("image", "type").
 */
public class DailyPresetsTypeToken extends TypeToken<List<HashMap<String, String>>> {
}
