// Stand-in for Play Billing's ProductDetailsResponseListener under its shrunk name.
package d2;

import java.util.ArrayList;

public interface o_2 {
    void a(i_2 result, ArrayList products);
}
