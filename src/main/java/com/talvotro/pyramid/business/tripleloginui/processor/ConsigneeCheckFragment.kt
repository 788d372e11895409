/*
 * Shows the consignee check form with its own lifecycle, moved to RESUMED as soon as the view is
 * built and to DESTROYED when it goes. Its TriLoginViewModel only carries the title. The submit
 * button passes the phone from the arguments and the typed name to LoginManager.checkConsignee,
 * with the callback LoginManager currently holds.
 */
package com.talvotro.pyramid.business.tripleloginui.processor

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.norremex.LoginManager
import com.talvotro.pyramid.business.tripleloginui.R
import com.talvotro.pyramid.business.tripleloginui.base.TriLoginViewModel
import com.talvotro.pyramid.business.tripleloginui.databinding.NorreMexFragmentConsigneeCheckBinding

/** Asks for the account's consignee name when the login service wants it, and sends it. */
class ConsigneeCheckFragment : Fragment(), View.OnClickListener, LifecycleOwner {
    private var registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    private lateinit var binding: NorreMexFragmentConsigneeCheckBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        registry = LifecycleRegistry(this)
        binding = NorreMexFragmentConsigneeCheckBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setViewModel(TriLoginViewModel(getString(R.string.triple_consignee_title)))
        binding.setOnClick(this)
        registry.currentState = Lifecycle.State.RESUMED
        return binding.root
    }

    override fun onDestroyView() {
        registry.currentState = Lifecycle.State.DESTROYED
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Returns to the previous back-stack entry rather than closing the activity.
            R.id.back_iv -> fragmentManager.popBackStack()
            R.id.consignee_delete_iv -> binding.consigneeInput.setText("")
            // A phone missing from the arguments is sent as an empty string; a null LoginManager
            // callback throws at the !!.
            R.id.submit_btn -> LoginManager.instance.checkConsignee(activity, arguments.getString(PHONE).orEmpty(),
                binding.consigneeInput.text.toString(), LoginManager.instance.callBack!!)
        }
    }

    companion object {
        private const val PHONE = "phone"

        @JvmStatic
        fun newInstance(phone: String) = ConsigneeCheckFragment().apply {
            arguments = Bundle().apply { putString(PHONE, phone) }
        }
    }
}
