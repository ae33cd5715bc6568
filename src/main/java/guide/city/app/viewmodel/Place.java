/*
 * One place row; only the name column is read.
 */
package guide.city.app.viewmodel;

/**
 * A place of the sight database.
 */
public class Place {

    public final String name;

    public Place(String name) {
        this.name = name;
    }
}
