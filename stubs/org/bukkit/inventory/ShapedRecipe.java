// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ShapedRecipe implements Recipe {
    private final ItemStack result;
    private String[] shape = {};
    private final Map<Character, Material> ingredients = new HashMap<>();

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    public ShapedRecipe shape(String... rows) {
        shape = rows;
        return this;
    }

    public String[] getShape() {
        return shape;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        // No check that key is in the shape; Bukkit throws there.
        ingredients.put(key, ingredient);
        return this;
    }

    /** A MaterialData ingredient matches any item of its material. */
    public ShapedRecipe setIngredient(char key, MaterialData ingredient) {
        return setIngredient(key, ingredient.getItemType());
    }

    public Map<Character, Material> getIngredientMap() {
        return ingredients;
    }
}
