/*
 * Builds the shaped crafting recipe for one numbered wing type: an elytra between two built
 * components, with a type-specific item above it.
 */
package jo.fundy.Recipes;

import java.util.Objects;

import jo.fundy.Commands.InvBuilder.Builder;

import org.bukkit.Material;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;

public class Wings {

    //Wing recipes
    public static Recipe recipeWing(int type){
        // The result is Builder.wingTyp's item for the same type number, so the output matches the
        // 'B' ingredient chosen below.
        ShapedRecipe sr = new ShapedRecipe(Builder.wingTyp(type));
        // Rows top to bottom: type item centred above, component-elytra-component in the middle,
        // empty bottom row.
        sr.shape("*B*", "TET", "***");
        sr.setIngredient('*', Material.AIR);
        sr.setIngredient('E', Material.ELYTRA);
        // requireNonNull throws NullPointerException when the built component has no data, instead
        // of leaving 'T' unset.
        sr.setIngredient('T', Objects.requireNonNull(Builder.buildComponent()
                .getData()));
        // Only types 1 to 18 set 'B'; type 16, for example, needs a nether star.
        switch(type) {
            case 1 -> sr.setIngredient('B', Material.BONE);
            case 2 -> sr.setIngredient('B', Material.PURPLE_DYE);
            case 3 -> sr.setIngredient('B', Material.OBSIDIAN);
            case 4 -> sr.setIngredient('B', Material.CHORUS_FRUIT);
            case 5 -> sr.setIngredient('B', Material.PINK_DYE);
            case 6 -> sr.setIngredient('B', Material.FEATHER);
            case 7 -> sr.setIngredient('B', Material.WATER_BUCKET);
            case 8 -> sr.setIngredient('B', Material.POTION);
            case 9 -> sr.setIngredient('B', Material.LAPIS_LAZULI);
            case 10 -> sr.setIngredient('B', Material.ICE);
            case 11 -> sr.setIngredient('B', Material.RABBIT_HIDE);
            case 12 -> sr.setIngredient('B', Material.GOLD_INGOT);
            case 13 -> sr.setIngredient('B', Material.FLINT_AND_STEEL);
            case 14 -> sr.setIngredient('B', Material.LAVA_BUCKET);
            case 15 -> sr.setIngredient('B', Material.DRAGON_HEAD);
            case 16 -> sr.setIngredient('B', Material.NETHER_STAR);
            case 17 -> sr.setIngredient('B', Material.BLUE_DYE);
            case 18 -> sr.setIngredient('B', Material.LIGHT_BLUE_DYE);
        }
        return sr;
    }
}
