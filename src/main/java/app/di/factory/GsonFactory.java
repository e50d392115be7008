package app.di.factory;

import d.b.c.d0;
import d.b.c.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Builds the JSON converter type used by the API client.
 */
public final class GsonFactory implements g.a.a<j_2> {
  public final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  // Builds the JSON converter with null serialization and a yyyy-MM-dd date format.
  @Override
  public j_2 get() {
    // Both factory lists start empty, so allFactories ends up holding only the date adapters.
    d.b.c.f0.s defaultExcluder = d.b.c.f0.s.p;
    d.b.c.x longPolicy = d.b.c.x.DEFAULT;
    d.b.c.c_2 namingPolicy = d.b.c.c_2.IDENTITY;
    HashMap creators = new HashMap<>();
    ArrayList factories = new ArrayList<>();
    ArrayList hierarchyFactories = new ArrayList<>();
    d.b.c.z objectNumberPolicy = d.b.c.z.DOUBLE;
    d.b.c.z numberPolicy = d.b.c.z.LAZILY_PARSED_NUMBER;
    LinkedList filters = new LinkedList<>();
    d.b.c.f0.s excluder = defaultExcluder.e();
    int size = factories.size();
    // With both lists empty, capacity is 0 + 0 + 3 = 3, room for up to three date adapters.
    int capacity = hierarchyFactories.size() + size + 3;
    ArrayList allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    // User factories are reversed, then hierarchy factories added reversed, so later-registered
    // ones come first.
    Collections.reverse(allFactories);
    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    // The second and third date adapters are added only when this flag is set; otherwise only
    // dateFactory goes in.
    boolean extraDateTypes = d.b.c.f0.h0.d_2.a_4;
    d0 dateFactory = d.b.c.f0.f0.d_2.b_2.b.a("yyyy-MM-dd");
    d0 secondDateFactory = null;
    d0 thirdDateFactory;
    if (extraDateTypes) {
      secondDateFactory = d.b.c.f0.h0.d_2.c.a("yyyy-MM-dd");
      thirdDateFactory = d.b.c.f0.h0.d_2.b.a("yyyy-MM-dd");
    } else {
      thirdDateFactory = null;
    }
    allFactories.add(dateFactory);
    if (extraDateTypes) {
      allFactories.add(secondDateFactory);
      allFactories.add(thirdDateFactory);
    }
    // The copies keep the built converter from sharing these local collections.
    HashMap creatorsCopy = new HashMap<>(creators);
    ArrayList factoriesCopy = new ArrayList<>(factories);
    ArrayList hierarchyFactoriesCopy = new ArrayList<>(hierarchyFactories);
    ArrayList filtersCopy = new ArrayList<>(filters);
    return new j_2(excluder, namingPolicy, creatorsCopy, true, false, false, true, false, false,
        false, true, longPolicy, "yyyy-MM-dd", 2, 2, factoriesCopy, hierarchyFactoriesCopy,
        allFactories, objectNumberPolicy, numberPolicy, filtersCopy);
  }
}
