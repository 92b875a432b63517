// Stand-in for Fabric Loader's API; its work sits in FabricLoaderImpl.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return net.fabricmc.loader.impl.FabricLoaderImpl.INSTANCE;
	}

	Path getConfigDir();

	boolean isModLoaded(String id);

	<T> List<T> getEntrypoints(String key, Class<T> type);
}
