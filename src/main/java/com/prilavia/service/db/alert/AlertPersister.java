/*
 * Turns each non-null Alert into one InfluxDB point named "alert" and passes it to the inherited
 * write. Tags come from the owning persister's agent and server names plus the severity, and the
 * classifier, description and stack trace are quoted into fields.
 */
package com.prilavia.service.db.alert;

import com.prilavia.service.cdc.DbEntityPersister;
import com.prilavia.service.cdc.DbPersister;
import com.prilavia.service.messages.Alert;
import com.prilavia.service.messages.AlertSeverity;

import java.util.concurrent.TimeUnit;

import org.influxdb.dto.Point;

final public class AlertPersister extends DbEntityPersister {

	public AlertPersister(DbPersister persister) {
		super(persister);
	}

	/**
	 * Info, Warning and Severe keep their own val, and any other severity scores one above Severe,
	 * so it always ranks highest.
	 */
	final private int alertImpact(AlertSeverity severity) {
		switch (severity) {
		case Info:
		case Warning:
		case Severe:
			return severity.val;
		default:
			return AlertSeverity.Severe.val + 1;
		}
	}
	
	final private int alertImpact(Alert alert) {
		return alertImpact(alert.getSeverity());
	}

	final public void insert(final Alert alert) throws Exception {
		if (alert != null) {
			// The value field is the impact times five, so an unlisted severity lands exactly 5
			// above Severe.
			write(Point.measurement("alert")
				.time(alert.getTimestamp().getTime(), TimeUnit.MILLISECONDS)
				.tag("agent_name", _persister.getAgentName())
				.tag("vm_name", _persister.getServerName())
				.tag("severity", alert.getSeverity().toString())
				.addField("classifier", quote(alert.getClassifier()))
				.addField("description", quote(alert.getDesc()))
				.addField("stack_trace", quote(alert.getStackTrace()))
				.addField("value", alertImpact(alert) * 5)
				.build());
		}
	}
	
}
