package com.solretia.weenergies.service
