/*
 * Defines two navigation actions that leave the orders screen. ActionOrdersToAuthentication is
 * built directly, is configured by assigning its mutable fields and sends only onCancelPopTo.
 * ActionOrdersToOrderDetails is immutable, is built through the companion factory and packs an
 * order reference, an external flag and optional source data into its bundle. Each class overrides
 * equals, hashCode and toString.
 */
package com.renmero.mobile.android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocadoretail.mobile.android.R
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import java.io.Serializable
import java.util.UUID

class OrdersDirections private constructor() {
  public class ActionOrdersToAuthentication : NavDirections {
    /**
     * Defaults to 0 and is sent unchanged as the onCancelPopTo int argument.
     */
    public var onCancelPopTo: Int = 0

    /**
     * This is mutable and holds the orders-to-authentication action id unless the caller assigns
     * another.
     */
    override var actionId: Int = R.id.action_orders_to_authentication

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("onCancelPopTo", this.onCancelPopTo)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrdersToAuthentication) return false
      if (onCancelPopTo != other.onCancelPopTo) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is onCancelPopTo itself. Like equals, it ignores actionId, so instances that
      // differ only in actionId compare equal and share a hash.
      return onCancelPopTo
    }

    override fun toString(): String {
      return "ActionOrdersToAuthentication(onCancelPopTo=${onCancelPopTo})"
    }
  }

  public companion object {
    /**
     * Both nullable parameters accept null, and the factory adds no checks before returning the
     * action typed as NavDirections.
     */
    public fun actionOrdersToOrderDetails(
      orderRef: OrderReference,
      isExternal: Boolean,
      sourcePageViewId: UUID?,
      source: OldPageViewEvent.Source?,
    ): NavDirections = ActionOrdersToOrderDetails(orderRef, isExternal, sourcePageViewId, source)
  }

  public class ActionOrdersToOrderDetails(
    public val orderRef: OrderReference,
    public val isExternal: Boolean,
    public val sourcePageViewId: UUID?,
    public val source: OldPageViewEvent.Source?,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_orders_to_orderDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // orderRef's class must implement Parcelable or Serializable, tested with Parcelable
        // first. Otherwise reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OrderReference::class.java)) {
          result.putParcelable("orderRef", this.orderRef as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderReference::class.java)) {
          result.putSerializable("orderRef", this.orderRef as Serializable)
        } else {
          throw UnsupportedOperationException(OrderReference::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isExternal", this.isExternal)
        // java.util.UUID implements Serializable but not Parcelable, so this always takes the
        // second branch, and a null id is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable("sourcePageViewId", this.sourcePageViewId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("sourcePageViewId", this.sourcePageViewId as Serializable?)
        }
        // Unlike orderRef, a source whose class is neither Parcelable nor Serializable is left out
        // of the bundle without throwing.
        if (Parcelable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrdersToOrderDetails) return false
      if (orderRef != other.orderRef) return false
      if (isExternal != other.isExternal) return false
      if (sourcePageViewId != other.sourcePageViewId) return false
      if (source != other.source) return false
      return true
    }

    override fun hashCode(): Int {
      // Null optionals add 0. For example, with an orderRef hash of 1 and isExternal true (hash
      // 1231): 31*1+1231 = 1262; a null id gives 31*1262 = 39122; a null source gives 31*39122 =
      // 1212782.
      var result = orderRef.hashCode()
      result = 31 * result + isExternal.hashCode()
      result = 31 * result + (sourcePageViewId?.hashCode() ?: 0)
      result = 31 * result + (source?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionOrdersToOrderDetails(orderRef=$orderRef, isExternal=$isExternal, sourcePageViewId=$sourcePageViewId, source=$source)"
    }
  }
}
