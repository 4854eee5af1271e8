/*
 * Adapts the shared discover screen by supplying its layout, a host built from the view binding
 * and a child list page built from configuration. The child gets only tab-bar entries whose
 * modelName matches the display name of an enabled module and whose first site has tabs.
 */
package com.velvera.ui.qm.discover

import android.view.View
import com.velvera.app.best.BestChildFragment
import com.velvera.base.bean.AppConfig
import com.velvera.base.core.Modules
import com.velvera.ui.qm.R
import com.velvera.ui.qm.databinding.FragmentDiscoverBinding
import com.velvera.app.discover.DiscoverFragment as BaseDiscoverFragment

class DiscoverFragment : BaseDiscoverFragment() {

    override fun getLayoutId() = R.layout.fragment_discover

    override fun createHost(view: View): BaseDiscoverFragment.DiscoverHost {
        val binding = FragmentDiscoverBinding.bind(view)
        return DiscoverViewHolder(binding)
    }

    override fun createChildFragment(): BestChildFragment {
        // Enabled module ids become display names, because config entries are matched on
        // modelName.
        val enabledModuleNames = Modules.instance.enabledModules.value
            ?.map { moduleId -> Modules.getModuleDisplayName(moduleId) }

        val enabledTabSites = AppConfig.instance?.tabBarThreeData
            ?.mapNotNull { configData ->
                val hasModuleName = enabledModuleNames?.contains(configData.modelName) == true
                // An entry is dropped when its module is not enabled, and every entry is dropped
                // when there are no enabled modules.
                if (!hasModuleName) {
                    return@mapNotNull null
                }

                // Only each entry's first site is used, and the configured site object itself is
                // renamed to the module name.
                val site = configData.sites?.firstOrNull()
                site?.apply {
                    siteName = configData.modelName
                }

                // A first site with null or empty tabs drops the whole entry.
                site?.takeIf { candidate ->
                    candidate.tabs?.isNotEmpty() == true
                }
            }
            ?.let(::ArrayList)

        // When tabBarThreeData is null, the child receives null instead of a list.
        return com.velvera.ui.qm.best.BestChildFragment("DiscoverFragment", enabledTabSites)
    }

    /**
     * The child page goes into R.id.fragment, and ivSearch is reported as the content view.
     */
    private class DiscoverViewHolder(
        private val binding: FragmentDiscoverBinding,
    ) : BaseDiscoverFragment.DiscoverHost {

        override fun getContainerId(): Int = R.id.fragment

        override fun getContentView(): View = binding.ivSearch
    }
}
